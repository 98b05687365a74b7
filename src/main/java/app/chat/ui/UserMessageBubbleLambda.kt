/*
 * Renders the text as markdown inside a column aligned to the top and start. Because invoke
 * extends ColumnScope, callers need a ColumnScope receiver, such as the body of a Column.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.soldezo.views.chatScreen.MarkdownPreview

class UserMessageBubbleLambda(
    private val text: String,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            MarkdownPreview(text)
        }
    }
}
