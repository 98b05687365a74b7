/*
 * Supplies two composable content lambdas, and kind chooses between them. Kind 0 emits a text
 * button, and any other kind emits a clear icon button only while the shared string state is
 * non-empty. Both branches follow the same pattern. They skip the body when the change bits and
 * the composer allow it, and they wrap the work in optional trace events. They also cache the
 * click action through rememberedValue, so recompositions reuse the same Function0 instance
 * instead of allocating a new one.
 */
package app.chat.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import unnamed.StateToggleAction;

import com.soldezo.views.contentScreen.ContentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentSlot implements Function2 {
    public final int kind;
    public final MutableState state;

    public ComposeContentSlot(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Low two bits equal to 2 together with getSkipping() let the composer keep the
                // previous output instead of re-running this body.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-739255140, changed, -1, "com.soldezo.views.chatScreen.ChatScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:630)");
                    }
                    // The replace group brackets the remembered slot, so rememberedValue returns
                    // whatever was stored at this position on an earlier composition.
                    composer.startReplaceGroup(5004770);
                    Object rememberedValue = composer.rememberedValue();
                    // The action is built only when the slot is still Empty and is never rebuilt
                    // after that. A different state passed to a later instance therefore does not
                    // reach the cached action.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateToggleAction(this.state, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 stateToggleAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The button's content comes from the shared ChatScreenLambda instance, and
                    // the click handler is the cached action from above.
                    ButtonKt.TextButton(stateToggleAction, null, false, null, null, null, null, null, null, ChatScreenLambda.INSTANCE.getTextButtonContent(), composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1651521522, changed, -1, "com.soldezo.views.contentScreen.ContentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContentScreen.kt:300)");
                    }
                    // The cast assumes the state holds a String. For example, "" emits nothing,
                    // while "a" emits the clear button with its own cached action.
                    if (((String) this.state.getValue()).length() > 0) {
                        composer.startReplaceGroup(5004770);
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StateToggleAction(this.state, 11);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 stateToggleAction = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        IconButtonKt.IconButton(stateToggleAction, null, false, null, null, ContentScreenKt.getClearQueryIcon(), composer, 196614, 30);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
