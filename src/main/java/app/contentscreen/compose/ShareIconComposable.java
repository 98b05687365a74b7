/*
 * Renders the share button's icon for the content header. It loads the share drawable as a Painter
 * during composition and passes it with the string "Share" to HeaderIcon. It uses the same skip
 * check and trace wrapping as the other icon lambdas.
 */
package app.contentscreen.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.soldezo.AppResources;

import com.soldezo.views.contentScreen.ContentHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareIconComposable implements Function2 {
    /**
     * The class is stateless, so this single instance is shared wherever the share icon lambda is
     * needed.
     */
    public static final ShareIconComposable instance = new ShareIconComposable();

    public ShareIconComposable() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        Composer composer = (Composer) composerArg;
        intValue = ((Number) changedArg).intValue();
        // If the low two mask bits equal 2 and the composer is skipping, the previous icon is kept
        // and nothing is reloaded.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(577793285, intValue, -1, "com.soldezo.views.contentScreen.ComposableSingletons$ContentHeaderKt.lambda$577793285.<anonymous> (ContentHeader.kt:129)");
            }
            // painterResource must be called inside composition because it reads the current
            // context. Passing 0 gives it no changed-flag hints.
            Painter painter = PainterResources_androidKt.painterResource(AppResources.drawable.share, composer, 0);
            ContentHeaderKt.HeaderIcon(painter, "Share", composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
