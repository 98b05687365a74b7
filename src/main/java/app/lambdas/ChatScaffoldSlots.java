/*
 * Fills a chat scaffold slot when invoked with a Composer and change flags, drawing either the
 * clear-conversation button or the snackbar host for arg.
 */
package app.lambdas;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import com.soldezo.views.chatScreen.ChatScreenKt;
import com.soldezo.views.chatScreen.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Chat scaffold slots. Kind 2 is the title bar's clear-conversation button, any other kind the
 * snackbar host.
 */
public final class ChatScaffoldSlots implements Function2 {
    /**
     * A ChatViewModel for kind 2, a SnackbarHostState otherwise; the cast happens at invoke, so a
     * mismatch throws ClassCastException there.
     */
    public final Object arg;
    public final int kind;

    public ChatScaffoldSlots(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // Skips the slot when the low two bits equal 2 and skipping is allowed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.kind == 2) {
            ChatScreenKt.ClearChatButton((ChatViewModel) this.arg, composer, 0);
        } else {
            ChatScreenKt.ChatSnackbarHost((SnackbarHostState) this.arg, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
