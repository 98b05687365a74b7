/*
 * Singleton composable slot that draws the default Clear icon at size 16, labelled "Clear quote"
 * for accessibility. Because it captures nothing, one shared INSTANCE, created once when the class
 * loads, serves every caller.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.soldezo.views.chatScreen.MessageBubblesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearQuoteIconLambda implements Function2 {

    /**
     * Shared stateless instance; reusing it instead of creating new objects keeps the lambda
     * reference equal across recompositions.
     */
    public static final ClearQuoteIconLambda INSTANCE;

    public ClearQuoteIconLambda() {
    }

    static {
        INSTANCE = new ClearQuoteIconLambda();

    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Rendering is skipped only when the low two bits of i equal 2 and the composer is
        // skipping; otherwise the icon is emitted.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(571776948, i, -1, "com.soldezo.views.chatScreen.ComposableSingletons$ChatInputBarKt.lambda$571776948.<anonymous> (ChatInputBar.kt:110)");
            }

            MessageBubblesKt.SizedIcon(ClearKt.getClear(Icons.INSTANCE.getDefault()), "Clear quote", 16f, composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

}
