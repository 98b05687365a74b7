/*
 * A composable body, written as a Function2 of a Composer and a change mask, that draws the search
 * icon for a title bar. The boxed invoke forwards to the int overload. That overload either skips
 * the group or draws the icon through BarIcon between paired trace calls.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.soldezo.AppResources;
import com.soldezo.composables.TitleBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless, so one INSTANCE is shared. It draws the search icon, labelled with the search string,
 * in the theme's onSurfaceVariant color.
 */
public final class PreambleSearchIconLambda implements Function2<Composer, Integer, Unit> {
    public static final PreambleSearchIconLambda INSTANCE = new PreambleSearchIconLambda();

    public PreambleSearchIconLambda() {
    }

    /**
     * Boxed entry point for Function2. It unboxes the change mask and delegates to the int
     * overload.
     */
    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        // Function2 must return a value, so the Unit singleton is returned once the int overload
        // finishes.
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Low two bits equal to 2 mean no input changed. If the composer may also skip, the body
        // is skipped. Otherwise the icon is drawn.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end use the same guard so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                // The key and the source string only label the trace event; they do not change
                // what is drawn.
                ComposerKt.traceEventStart(-1712964505, i, -1, "com.soldezo.views.preambleScreen.ComposableSingletons$PreambleScreenKt.lambda$-1712964505.<anonymous> (PreambleScreen.kt:87)");
            }
            ImageVector search = SearchKt.getSearch(Icons.INSTANCE.getDefault());
            // Read inside composition, so the label follows the current configuration's locale.
            String stringResource = StringResources_androidKt.stringResource(AppResources.string.search_title, composer, 0);
            // The trailing 0 passes an empty change mask, so BarIcon compares its arguments
            // itself.
            TitleBarKt.BarIcon(search, stringResource, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously drawn icon and does not read the string again.
            composer.skipToGroupEnd();
        }
    }
}
