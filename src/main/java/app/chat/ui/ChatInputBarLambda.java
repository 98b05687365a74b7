/*
 * Restart block that calls the ChatInputBar composable again with the exact arguments of its last
 * call, so the composer can recompose just that scope when state it read changes. All arguments
 * and the two flag words are captured at construction; invoke ignores its incoming changed value
 * and supplies the captured flags instead.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soldezo.views.chatScreen.ChatInputBarKt;
import com.soldezo.views.chatScreen.ChatViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatInputBarLambda implements Function2 {
    public final String $text;
    public final Function1 $onTextChange;
    public final Function0 $onSend;
    public final boolean $enabled;
    public final String $hint;
    public final List $quotes;
    public final Function0 $onClearQuote;
    public final ChatViewModel $viewModel;
    public final boolean $loading;
    /**
     * Changed bitmask from the original call; ORing in 1 before updateChangedFlags sets the force
     * bit, so the restarted call does not skip based on old stability information.
     */
    public final int changedFlags;
    /**
     * Default-argument mask from the original call, passed through unchanged so parameters that
     * used defaults keep using them.
     */
    public final int defaultFlags;

    public ChatInputBarLambda(String text, Function1 onTextChange, Function0 onSend, boolean enabled, String hint, List quotes, Function0 onClearQuote, ChatViewModel viewModel, boolean loading, int changedFlags, int defaultFlags) {
        this.$text = text;
        this.$onTextChange = onTextChange;
        this.$onSend = onSend;
        this.$enabled = enabled;
        this.$hint = hint;
        this.$quotes = quotes;
        this.$onClearQuote = onClearQuote;
        this.$viewModel = viewModel;
        this.$loading = loading;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casts to Integer rather than Number, so a changed value boxed as another numeric type
        // would throw.
        invoke((Composer) composerArg, ((Integer) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        ChatInputBarKt.ChatInputBar(this.$text, this.$onTextChange, this.$onSend, this.$enabled, this.$hint, this.$quotes, this.$onClearQuote, this.$viewModel, this.$loading, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
    }
}
