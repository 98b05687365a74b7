/*
 * Keeps two fixed composable lambdas in one object, so each is built once and the same instance is
 * returned on every read.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.soldezo.views.chatScreen.LoadingBubble

internal object ChatScreenLambda {
    /**
     * Row-scoped content for a text button that shows the fixed label Cancel.
     */
    val textButtonContent: @Composable (RowScope.() -> Unit) = {
                    Text(
                        text = "Cancel"
                    )
                }

    /**
     * Lazy-list item content that only shows a loading bubble.
     */
    val loadingItemContent: @Composable (LazyItemScope.() -> Unit) = {
                    LoadingBubble()
                }

}
