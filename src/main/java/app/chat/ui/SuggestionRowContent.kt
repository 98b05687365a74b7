/*
 * Shows an optional preview card of the text under analysis above a horizontally scrolling row of
 * suggestion chips. Tapping a chip sets the view model's suggestion indicator, removes single
 * quotes that wrap the chip label, and passes that query with the full text to applySuggestion
 * before clearing focus. The card's close button calls onSuggestionClick directly.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp

import com.soldezo.views.chatScreen.ChatViewModel

@Composable
fun AnimatedVisibilityScope.SuggestionRowContent(
    text: String?,
    items: List<String>,
    focusManager: FocusManager,
    viewModel: ChatViewModel,
    onSuggestionClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        (text ?: "").takeIf { it.isNotBlank() }?.let { rawText ->
            val previewText = rawText
                .lines()
                .take(3)
                .joinToString("\n")
            // This card is reached only when the text has a non-blank character, so null, "" or "
            // " skip it. The preview keeps the first three lines, so a five-line text shows lines
            // one to three.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(12.dp),

                ) {
                SelectedTextCardContent(previewText,onSuggestionClick)
            }
        }
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items.forEach { item ->
                item {
                    // removeSurrounding drops quotes only when one is at both ends: 'weather'
                    // becomes weather, but 'weather stays as it is. The untrimmed text, not the
                    // three-line preview, goes to applySuggestion.
                    SuggestionChip(
                        onClick = {
                            viewModel.setSuggestionIndicator(true)
                            val query = item.removeSurrounding("'")
                            viewModel.applySuggestion(query,text)
                            focusManager.clearFocus()
                        },
                        shape = RoundedCornerShape(16.dp),
                        label = { Text(item) }
                    )
                }
            }
        }
    }
}
