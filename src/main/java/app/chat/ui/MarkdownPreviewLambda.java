/*
 * Composable slot that shows annotated text through LinkText inside padding of 12, with a pointer
 * input modifier and a link-click callback that writes into a shared MutableState. Both the
 * pointer handler and the click callback are stored in the composer's remembered slots on the
 * first pass and reused on later passes. This keeps the modifier and the callback at the same
 * identity, so they trigger no needless work.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.StateUpdateCallback;

import com.soldezo.views.chatScreen.MarkDownViewerKt;

public final class MarkdownPreviewLambda implements Function2 {
    public final AnnotatedString $text;
    /**
     * State handed to the link callback; only the callback built on the first composition captures
     * it.
     */
    public final MutableState $linkState;

    public MarkdownPreviewLambda(MutableState mutableState, AnnotatedString annotatedString) {
        this.$text = annotatedString;
        this.$linkState = mutableState;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-314829202, changed, -1, "com.soldezo.views.chatScreen.MarkdownPreview.<anonymous> (MarkDownViewer.kt:34)");
            }

            Modifier padding$default = MarkDownViewerKt.padded(Modifier.Companion, 12f);
            // The replace group, with its fixed key, wraps the remember slot so the slot table
            // lines up the same way on every pass.
            composer.startReplaceGroup(1849434622);
            Object handler = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty marks a slot that was never written, so the handler is stored once and read
            // back on every later pass.
            if (handler == companion.getEmpty()) {
                handler = EmptyPointerInputHandler.INSTANCE;
                composer.updateRememberedValue(handler);
            }
            composer.endReplaceGroup();
            // Using Unit as the key means the pointer input coroutine is never restarted on
            // recomposition, because the key never changes.
            Modifier pointerInput = SuspendingPointerInputFilterKt.pointerInput(padding$default, Unit.INSTANCE, (PointerInputEventHandler) handler);
            composer.startReplaceGroup(5004770);
            Object onLinkClick = composer.rememberedValue();
            // Remembered without keys, so the callback keeps the linkState captured on the first
            // pass for the whole life of this composition slot.
            if (onLinkClick == companion.getEmpty()) {
                onLinkClick = new StateUpdateCallback(this.$linkState, 3);
                composer.updateRememberedValue(onLinkClick);
            }
            Function1 function1 = (Function1) onLinkClick;
            composer.endReplaceGroup();

            MarkDownViewerKt.LinkText(this.$text, pointerInput, function1, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
