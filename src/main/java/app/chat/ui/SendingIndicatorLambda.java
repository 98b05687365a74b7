/*
 * Content for the send button: a spinner while a message is being sent, otherwise an arrow glyph
 * whose colour shows whether there is text to send. Both values are final fields captured at
 * construction, so the caller must build a new instance for a change in sending or text to take
 * effect.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.soldezo.views.chatScreen.ChatInputBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SendingIndicatorLambda implements Function2 {
    public final boolean $sending;
    public final String $text;

    public SendingIndicatorLambda(boolean z2, String str) {
        this.$sending = z2;
        this.$text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Same skip rule as the other slots: when the low two bits equal 2 and the composer is
        // skipping, the last output stays in place.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1725813441, i, -1, "com.soldezo.views.chatScreen.ChatInputBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatInputBar.kt:233)");
            }

            if (this.$sending) {
                // Each branch runs in its own replace group with a distinct key, so switching
                // between spinner and arrow replaces the slot contents instead of mixing them.
                composer.startReplaceGroup(-1345234230);
                ChatInputBarKt.SendingSpinner(composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1344948844);
                MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                int i2 = MaterialTheme.$stable;
                // The style is read from the theme on each pass, so the arrow follows theme
                // changes.
                TextStyle titleMedium = materialTheme.getTypography(composer, i2).getTitleMedium();
                long onPrimary_0d7_KjU;
                // Text made only of whitespace counts as blank: "hi" gives sendArrowColor(true),
                // while "   " or "" gives sendArrowColor(false).
                if (!StringsKt.isBlank(this.$text)) {
                    // Separate groups around each colour lookup keep the two calls in their own
                    // slots, since they are made from different branches.
                    composer.startReplaceGroup(649358282);
                    onPrimary_0d7_KjU = ChatInputBarKt.sendArrowColor(true, composer, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(649360497);
                    onPrimary_0d7_KjU = ChatInputBarKt.sendArrowColor(false, composer, 6);
                    composer.endReplaceGroup();
                }
                ChatInputBarKt.SendArrow("➤", onPrimary_0d7_KjU, titleMedium, composer, 6);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
