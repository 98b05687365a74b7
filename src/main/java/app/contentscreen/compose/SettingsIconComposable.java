/*
 * Renders the settings icon of the content screen's title bar through BarIcon, with the string
 * "Settings". It follows the usual skip-or-compose check.
 */
package app.contentscreen.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.soldezo.composables.TitleBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsIconComposable implements Function2 {
    /**
     * The class keeps no state, so one shared instance can serve every call site.
     */
    public static final SettingsIconComposable settingsIcon = new SettingsIconComposable();

    public SettingsIconComposable() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        Composer composer = (Composer) composerArg;
        intValue = ((Number) changedArg).intValue();
        // It skips only when the low two mask bits equal 2 and the composer reports it can skip.
        // Otherwise it composes the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1547434835, intValue, -1, "com.soldezo.views.contentScreen.ComposableSingletons$ContentScreenKt.lambda$-1547434835.<anonymous> (ContentScreen.kt:226)");
            }
            // The vector is the Material Icons default Settings image.
            TitleBarKt.BarIcon(SettingsKt.getSettings(Icons.INSTANCE.getDefault()), "Settings", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
