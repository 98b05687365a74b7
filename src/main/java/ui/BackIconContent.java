/*
 * Draws the title bar's back arrow as a stateless Compose content lambda that is shared through
 * INSTANCE; the arrow comes from the auto-mirrored Material set and its description from a string
 * resource.
 */
package ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.soldezo.AppResources;

import com.soldezo.composables.TitleBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1558906227, intValue, -1, "com.soldezo.composables.ComposableSingletons$TitleBarKt.lambda$1558906227.<anonymous> (TitleBar.kt:63)");
            }
            // AutoMirrored icons flip under a right-to-left layout direction, and the back string
            // is looked up again each time this body runs, so the description follows the current
            // locale.
            TitleBarKt.BarIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(AppResources.string.back, composer, 0), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
