/*
 * Draws the icon of one bottom navigation tab for the Screen given at construction, as a Compose
 * content lambda that reads the screen's icon and name each time it runs.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.soldezo.composables.BottomTabKt;

import com.soldezo.AppResources;
import com.soldezo.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomNavigationItemIcon implements Function2 {
    public final Screen $screen;

    public BottomNavigationItemIcon(Screen screen) {
        this.$screen = screen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped when the low two bits of the flags equal 2 and the composer reports
        // that it can skip.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1233698196, intValue, -1, "com.soldezo.composables.BottomNavigationBar.<anonymous>.<anonymous>.<anonymous> (BottomTab.kt:37)");
            }
            Screen screen = this.$screen;
            Integer icon = screen.getIcon();
            // A null icon id falls back to the notes_filled drawable, so a screen without its own
            // icon still shows one; the screen name goes to TabIcon as its second argument,
            // together with 20f and the composer.
            BottomTabKt.TabIcon(PainterResources_androidKt.painterResource(icon != null ? icon.intValue() : AppResources.drawable.notes_filled, composer, 0), screen.getName(), 20f, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
