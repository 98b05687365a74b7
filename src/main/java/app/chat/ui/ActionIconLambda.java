/*
 * Draws a small icon from a drawable resource id as a composable content slot, for places that
 * need a composable taking no arguments. The bridging invoke unboxes the changed flags and hands
 * them to the typed invoke, which either renders the icon or skips.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.soldezo.views.chatScreen.MessageBubblesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionIconLambda implements Function2 {

    /**
     * Drawable resource id captured at construction; it is resolved to a painter on every
     * composition pass that is not skipped.
     */
    public final int $iconRes;

    public ActionIconLambda(int iconRes) {
        this.$iconRes = iconRes;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer reports skipping;
        // for example, changed 2 with skipping true jumps to the group end, while changed 0 always
        // renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1203547775, changed, -1, "com.soldezo.views.chatScreen.ActionTextButton.<anonymous> (MessageBubbles.kt:201)");
            }

            // The content description is null, so accessibility services get no label for this
            // icon; the size argument is 16.
            MessageBubblesKt.SizedPainterIcon(PainterResources_androidKt.painterResource(this.$iconRes, composer, 0), null, 16f, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();

    }

}
