/*
 * Singleton composable slot that draws the default Edit icon at size 16, with its accessibility
 * label read from the chat_edit string resource for the current locale. It captures no values, so
 * one INSTANCE created at class load serves all uses.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.soldezo.AppResources;

import com.soldezo.views.chatScreen.MessageBubblesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditIconLambda implements Function2 {

    public static final EditIconLambda INSTANCE;

    public EditIconLambda() {
    }

    static {
        INSTANCE = new EditIconLambda();

    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer is skipping, the body does not run
        // and the previous output stays; any other flag value renders again.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(310511282, i, -1, "com.soldezo.views.chatScreen.ComposableSingletons$MessageBubblesKt.lambda$310511282.<anonymous> (MessageBubbles.kt:89)");
            }

            // The label is looked up through the composer on each pass that is not skipped, so it
            // follows configuration changes such as a new locale.
            MessageBubblesKt.SizedIcon(EditKt.getEdit(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(AppResources.string.chat_edit, composer, 0), 16f, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

}
