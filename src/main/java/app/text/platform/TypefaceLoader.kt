/*
 * Resolves an Android Typeface from a font family, weight, style and synthesis through the
 * paragraph intrinsics' fontFamilyResolver, serving as a four-argument function.
 */
package app.text.platform

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

class TypefaceLoader(
    val paragraphIntrinsics: AndroidParagraphIntrinsics
) : Function4<FontFamily, FontWeight, FontStyle, FontSynthesis, Typeface> {

    override fun invoke(
        fontFamily: FontFamily,
        fontWeight: FontWeight,
        fontStyle: FontStyle,
        fontSynthesis: FontSynthesis
    ): Typeface {
        val result = paragraphIntrinsics.fontFamilyResolver.resolve(
            fontFamily,
            fontWeight,
            fontStyle,
            fontSynthesis
        )
        // An Immutable result returns its value as is and leaves the intrinsics untouched. Any
        // other result gets a holder built from it and the current paragraphIntrinsics.j, and that
        // holder then replaces j.
        if (result !is TypefaceResult.Immutable) {
            // Non-immutable results are chained onto the intrinsics so later changes can be tracked
            val holder = TypefaceStateHolder(result, paragraphIntrinsics.j)
            paragraphIntrinsics.j = holder
            return holder.typeface as Typeface
        }
        return result.value as Typeface
    }
}
