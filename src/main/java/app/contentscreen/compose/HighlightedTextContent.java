/*
 * Composes a selectable text view: it wraps a HighlightedTextLambda, built from the eight captured
 * values, inside a SelectionContainer. It uses the standard skip check and optional trace events
 * around that single call.
 */
package app.contentscreen.compose;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HighlightedTextContent implements Function2 {
    public final float spacing;
    public final Modifier comp;
    public final float fontSize;
    public final String highlightText;
    public final String extraText;
    public final float lh;
    public final FontFamily mainFont;
    public final String text;

    /**
     * The parameter order differs from the field order: str becomes text, str2 becomes
     * highlightText, str3 becomes extraText, and f, f2 and f3 become spacing, fontSize and lh.
     */
    public HighlightedTextContent(Modifier modifier, String str, String str2, String str3, float f, float f2, float f3, FontFamily fontFamily) {
        this.comp = modifier;
        this.text = str;
        this.highlightText = str2;
        this.extraText = str3;
        this.spacing = f;
        this.fontSize = f2;
        this.lh = f3;
        this.mainFont = fontFamily;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        Composer composer = (Composer) composerArg;
        intValue = ((Number) changedArg).intValue();
        // The whole body is skipped only when the low two mask bits equal 2 and the composer
        // allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-395546507, intValue, -1, "com.soldezo.views.contentScreen.HighlightedTextView.<anonymous> (ContentScreen.kt:495)");
            }
            float f = this.lh;
            FontFamily fontFamily = this.mainFont;
            Modifier modifier = this.comp;
            String str = this.text;
            String str2 = this.highlightText;
            String str3 = this.extraText;
            // A new HighlightedTextLambda is built on every pass, but rememberComposableLambda
            // keeps one wrapper for this key and swaps in the new block. The SelectionContainer
            // therefore receives a stable function object.
            SelectionContainerKt.SelectionContainer(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1088664536, true, new HighlightedTextLambda(modifier, str, str2, str3, this.spacing, this.fontSize, f, fontFamily), composer, 54), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
