/*
 * Singleton composable slot that draws the filled Refresh icon through ErrorIcon with the label
 * "Retry". It holds no state, so the single INSTANCE built in the static initializer is shared by
 * all callers and stays equal across recompositions.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import com.soldezo.views.chatScreen.ErrorMessageWithRetryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryIconLambda implements Function2 {

    public static final RetryIconLambda INSTANCE;

    public RetryIconLambda() {
    }

    static {
        INSTANCE = new RetryIconLambda();

    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits of i equal 2 and the composer is skipping, for example
        // i = 2 with skipping true; i = 0, or a composer that is not skipping, renders.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1348095474, i, -1, "com.soldezo.views.chatScreen.ComposableSingletons$ErrorMessageWithRetryKt.lambda$-1348095474.<anonymous> (ErrorMessageWithRetry.kt:76)");
            }

            ImageVector refresh = RefreshKt.getRefresh(Icons.Filled.INSTANCE);
            // No size is passed here, unlike the other icon slots; sizing is left to ErrorIcon.
            ErrorMessageWithRetryKt.ErrorIcon(refresh, "Retry", composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

}
