/*
 * Captures every argument of a HighlightedTextView call, plus its change flags, and calls it again
 * with a given Composer when invoked.
 */
package app.contentscreen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.LayoutDirection;

import com.soldezo.views.contentScreen.ContentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared by several call sites; classId tells them apart, both branches recompose HighlightedTextView.
public final class HighlightedTextViewLambda implements Function2 {
    /**
     * Selects the switch branch in invoke; any value other than 0 takes the default branch.
     */
    public final int classId;
    public final String text;
    public final String query;
    public final String language;
    public final float fontSize;
    public final float lineHeight;
    public final float letterSpacing;
    public final FontFamily fontFamily;
    public final LayoutDirection layout;
    public final Modifier modifier;
    /**
     * Set once at construction; invoke never writes them back, so every re-run starts from the
     * same flags.
     */
    public final int $changed;
    public final int $changed1;

    /**
     * classId is the last parameter but is stored first; the argument order must match every
     * caller, since neighbouring floats and strings would swap without a compile error.
     */
    public HighlightedTextViewLambda(String text, String query, String language, float fontSize, float lineHeight, float letterSpacing, FontFamily fontFamily, LayoutDirection layout, Modifier modifier, int $changed, int $changed1, int classId) {
        super();
        this.classId = classId;
        this.text = text;
        this.query = query;
        this.language = language;
        this.fontSize = fontSize;
        // lineHeight comes before letterSpacing here and in the call, the reverse of
        // HighlightedTextLambda, so mixing up the two argument orders would swap the spacings
        // silently.
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.fontFamily = fontFamily;
        this.layout = layout;
        this.modifier = modifier;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Both branches cast the second argument only to check its type, force a re-run by ORing 1
        // into $changed, and pass $changed1 as captured without updateChangedFlags.
        switch (this.classId) {
            case 0:
                // The flags argument must be a boxed Integer; any other Number type throws
                // ClassCastException, unlike the Number casts in the other bodies.
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                // Example: a captured $changed of 0x4 becomes 0x5 before updateChangedFlags.
                ContentScreenKt.HighlightedTextView(this.text, this.query, this.language, this.fontSize, this.lineHeight, this.letterSpacing, this.fontFamily, this.layout, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            // Any nonzero classId lands here and makes the identical call, so the rendered view
            // does not depend on which id a caller chose.
            default:
                Composer composer2 = (Composer) o1;
                ((Integer) o2).intValue();
                ContentScreenKt.HighlightedTextView(this.text, this.query, this.language, this.fontSize, this.lineHeight, this.letterSpacing, this.fontFamily, this.layout, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
        }
    }
}
