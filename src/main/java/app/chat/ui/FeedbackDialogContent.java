/*
 * Renders the feedback dialog and hands it a submit callback bound to the context and the three
 * feedback states. It follows the same skip-and-trace convention as the other composable lambdas.
 * It keeps a FeedbackSubmitAction in a remembered slot inside a replace group and rebuilds it only
 * when the context instance changes or nothing was stored yet.
 */
package app.chat.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.soldezo.composables.FeedbackDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedbackDialogContent implements Function2 {
    public final Context context;
    public final MutableState feedbackText;
    public final MutableState feedbackRating;
    public final MutableState feedbackShown;

    public FeedbackDialogContent(Context context, MutableState feedbackText, MutableState feedbackRating, MutableState feedbackShown) {
        this.context = context;
        this.feedbackText = feedbackText;
        this.feedbackRating = feedbackRating;
        this.feedbackShown = feedbackShown;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1999611975, changed, -1, "com.soldezo.views.chatScreen.ChatScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:609)");
            }
            composer.startReplaceGroup(-1224400529);
            // Only the context identity is compared. Swapping in different MutableState holders
            // with the same context keeps the old action and its captured states.
            boolean changedInstance = composer.changedInstance(this.context);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (changedInstance || rememberedValue == companion.getEmpty()) {
                rememberedValue = new FeedbackSubmitAction(this.context, this.feedbackText, this.feedbackRating, this.feedbackShown);
                composer.updateRememberedValue(rememberedValue);
            }
            // The stored value is used as a two-argument callback; FeedbackDialog receives it as
            // its only handler.
            Function2 function2 = (Function2) rememberedValue;
            composer.endReplaceGroup();
            FeedbackDialogKt.FeedbackDialog(function2, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
