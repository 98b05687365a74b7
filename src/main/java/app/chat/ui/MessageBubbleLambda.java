/*
 * Restart block that replays the MessageBubble call with every argument it received, so a single
 * bubble can be recomposed on its own when its scope is invalidated. It carries the chat item, the
 * selection and speech state, a TextToSpeech handle, and callbacks for edit, retry, cancel,
 * regenerate, long press, next reply and speak. It also carries the three flag words the composer
 * needs.
 */
package app.chat.ui;

import android.speech.tts.TextToSpeech;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soldezo.data.Chat.Chat;
import com.soldezo.views.chatScreen.ChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageBubbleLambda implements Function2 {
    public final Chat $chat;
    public final boolean $isSelected;
    public final TextToSpeech $tts;
    public final boolean $isSpeaking;
    public final String $messageSpeechId;
    public final Function0 $onEdit;
    public final Function1 $onRetry;
    public final Function1 $onCancel;
    public final Function1 $onRegenerate;
    public final Function0 $onLongPress;
    public final Function0 $onNextReply;
    public final Function0 $onSpeak;
    /**
     * Changed bitmask for the first group of parameters; the low force bit is added to it on
     * restart.
     */
    public final int changedFlags;
    /**
     * Second changed bitmask, for the parameters that do not fit in the first word; it goes
     * through updateChangedFlags without the force bit, because only the first word carries that
     * flag.
     */
    public final int changedFlags1;
    /**
     * Default mask, passed on as it is.
     */
    public final int defaultFlags;

    public MessageBubbleLambda(Chat chat, boolean z, TextToSpeech textToSpeech, boolean z2, String str, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function0 function02, Function0 function03, Function0 function04, int i, int i2, int i3) {
        this.$chat = chat;
        this.$isSelected = z;
        this.$tts = textToSpeech;
        this.$isSpeaking = z2;
        this.$messageSpeechId = str;
        this.$onEdit = function0;
        this.$onRetry = function1;
        this.$onCancel = function12;
        this.$onRegenerate = function13;
        this.$onLongPress = function02;
        this.$onNextReply = function03;
        this.$onSpeak = function04;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Integer) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The argument order must match MessageBubble's parameter order exactly; several callbacks
        // share the same Function type, so a swap would still compile.
        ChatScreenKt.MessageBubble(this.$chat, this.$isSelected, this.$tts, this.$isSpeaking, this.$messageSpeechId, this.$onEdit, this.$onRetry, this.$onCancel, this.$onRegenerate, this.$onLongPress, this.$onNextReply, this.$onSpeak, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
    }
}
