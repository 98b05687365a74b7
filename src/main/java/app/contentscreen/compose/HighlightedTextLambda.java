/*
 * Holds a paragraph view's arguments and, when Compose invokes it with a Composer and change
 * flags, renders HighlightedParagraphs with them unless the call may be skipped.
 */
package app.contentscreen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import com.soldezo.views.contentScreen.ContentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Selection-container body of HighlightedTextView: the text's paragraphs with the query
 * highlighted.
 */
public final class HighlightedTextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    /**
     * text and text2 are both Strings, so swapping them at construction compiles but changes which
     * one is passed second.
     */
    public final String text2;
    public final String query;
    public final float fontSize;
    public final float letterSpacing;
    public final float lineHeight;
    public final FontFamily fontFamily;

    public HighlightedTextLambda(Modifier modifier, String text, String text2, String query, float fontSize, float letterSpacing, float lineHeight, FontFamily fontFamily) {
        this.modifier = modifier;
        this.text = text;
        this.text2 = text2;
        this.query = query;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.fontFamily = fontFamily;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // Low two bits equal to 2 with skipping allowed means nothing changed, so the previous
        // output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Change flags of 0 are passed on, so HighlightedParagraphs treats none of its arguments
        // as known to be unchanged.
        ContentScreenKt.HighlightedParagraphs(this.modifier, this.text, this.text2, this.query, this.fontSize, this.letterSpacing, this.lineHeight, this.fontFamily, composer, 0);
        return Unit.INSTANCE;
    }
}
