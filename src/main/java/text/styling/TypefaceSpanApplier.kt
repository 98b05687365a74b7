/*
 * Resolves a typeface from a span style's font attributes through the given provider and attaches
 * it to a character range of the target text; the instance itself is the callback taking style,
 * start and end.
 */
package text.styling

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/**
 * Lambda to apply TypefaceSpan
 */
internal class TypefaceSpanApplier(
    private val target: Spannable,
    private val typefaceProvider: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface
) : (SpanStyle, Int, Int) -> Unit {
    override fun invoke(style: SpanStyle, start: Int, end: Int) {
        val family = style.fontFamily
        // Unset attributes fall back to normal weight, normal style and full synthesis before the
        // provider is called.
        val weight = style.fontWeight ?: FontWeight.Normal
        val fontStyle = style.fontStyle ?: FontStyle.Normal
        val fontSynthesis = style.fontSynthesis ?: FontSynthesis.All
        val typeface = typefaceProvider(family, weight, fontStyle, fontSynthesis)
        // Exclusive-exclusive means text inserted later at either boundary does not pick up this
        // typeface.
        target.setSpan(
            TypefaceSpan(typeface),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
