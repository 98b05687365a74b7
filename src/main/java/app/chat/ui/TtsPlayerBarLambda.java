/*
 * Restart block that replays TTSPlayerBar with the captured text, progress value, and play and
 * stop callbacks when its recompose scope is invalidated.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soldezo.views.chatScreen.ChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TtsPlayerBarLambda implements Function2 {
    public final String $text;
    /**
     * Progress value captured at construction and passed back unchanged on every restart.
     */
    public final float $progress;
    public final Function0 $onPlay;
    public final Function0 $onStop;
    public final int changedFlags;

    public TtsPlayerBarLambda(String text, float progress, Function0 onPlay, Function0 onStop, int changedFlags) {
        this.$text = text;
        this.$progress = progress;
        this.$onPlay = onPlay;
        this.$onStop = onStop;
        this.changedFlags = changedFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Integer) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The low bit is ORed into the captured flags so the restarted call is forced to run; the
        // incoming i is not used.
        ChatScreenKt.TTSPlayerBar(this.$text, this.$progress, this.$onPlay, this.$onStop, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
