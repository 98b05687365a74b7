/*
 * A single shared composable lambda whose body emits no UI, only optional trace markers. INSTANCE
 * lets every caller reuse one object.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreambleEmptyLambda implements Function2<Composer, Integer, Unit> {
    public static final PreambleEmptyLambda INSTANCE = new PreambleEmptyLambda();

    public PreambleEmptyLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped with skipToGroupEnd only when the low two bits of the changed flags
        // equal 2 and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(511243216, i, -1, "com.soldezo.views.preambleScreen.ComposableSingletons$PreambleScreenKt.lambda$511243216.<anonymous> (PreambleScreen.kt:107)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
