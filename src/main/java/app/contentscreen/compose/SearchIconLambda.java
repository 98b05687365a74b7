/*
 * Draws the title bar's search icon, a filled search vector with a localized content description,
 * through BarIcon whenever Compose invokes it with a Composer and change flags.
 */
package app.contentscreen.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.soldezo.AppResources;

import com.soldezo.composables.TitleBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless icon content shared through INSTANCE; it captures nothing, so one object serves every
 * composition.
 */
public final class SearchIconLambda implements Function2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping;
        // otherwise the icon is drawn again.
        if ((changed & 0x3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Tracing runs only while a trace is active; the numeric key and the label name this body
        // in the trace, and the end call below is guarded the same way so start and end stay
        // paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1763998844, changed, -1, "com.soldezo.views.contentScreen.ComposableSingletons$ContentScreenKt.lambda$-1763998844.<anonymous> (ContentScreen.kt:218)");
        }

        ImageVector icon = SearchKt.getSearch(Icons.INSTANCE.getDefault());
        // Read from resources on each run, so the description follows configuration changes.
        String contentDescription = StringResources_androidKt.stringResource(AppResources.string.search_title, composer, 0);


        // Flags of 0 let BarIcon compare its arguments itself.
        TitleBarKt.BarIcon(icon, contentDescription, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
