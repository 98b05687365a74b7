/*
 * Renders one content item's narrated and content text as right-to-left highlighted text, using
 * the search query and the styling values held by the class.
 */
package app.contentscreen.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

import com.soldezo.data.Content
import com.soldezo.views.contentScreen.HighlightedTextView
import com.soldezo.views.contentScreen.fonts

class ContentItemVisibilityLambda(
    val content: Content,
    val query: String,
    val spacing: Float,
    val cornerRadius: Float,
    val textSize: Float,
    val fontIndex: Int
) {
    /**
     * Because this is an extension on AnimatedVisibilityScope, it can only be called inside an
     * animated-visibility content block; the scope itself is otherwise unused.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        content.run {
            // fonts[fontIndex] throws if fontIndex is outside the fonts range.
            HighlightedTextView(
                narratedArabic,
                contentArabic,
                query,
                spacing,
                cornerRadius,
                textSize,
                fonts[fontIndex],
                LayoutDirection.Rtl,
                Modifier.fillMaxWidth()
            )
        }

    }
}
