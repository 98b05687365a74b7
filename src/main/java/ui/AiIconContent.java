/*
 * Draws a fixed chip icon from the ic_ai drawable when run as a Compose content lambda; the class
 * keeps no state, so the single INSTANCE serves every caller.
 */
package ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.FilterChipDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.soldezo.AppResources;

import com.soldezo.composables.TitleBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AiIconContent implements Function2 {
    public static final AiIconContent INSTANCE = new AiIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped when the low two bits of the changed flags equal 2 and the composer
        // allows skipping, which leaves the last drawn icon in place.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(870498608, intValue, -1, "com.soldezo.composables.ComposableSingletons$TitleBarKt.lambda$870498608.<anonymous> (TitleBar.kt:125)");
            }
            // The painter is loaded through painterResource with the current composer and passed
            // to ChipIcon with the literal description "AI icon", so the description does not
            // follow the locale.
            TitleBarKt.ChipIcon(PainterResources_androidKt.painterResource(AppResources.drawable.ic_ai, composer, 0), "AI icon", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
