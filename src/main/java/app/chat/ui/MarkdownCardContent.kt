/*
 * Puts the given text in a column aligned to the top and start, and passes it unchanged to
 * MarkdownPreview.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.soldezo.views.chatScreen.MarkdownPreview

@Composable
fun ColumnScope.MarkdownCardContent(text: String) {
        // The column adds no size or padding, so its extent comes from what MarkdownPreview draws.
        Column(
            modifier = Modifier
                ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MarkdownPreview(text)
        }
}
