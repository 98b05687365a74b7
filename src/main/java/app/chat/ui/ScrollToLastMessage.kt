/*
 * Animates the list to its last message, the same scroll ChatScrollEffect makes when its flag is
 * set.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

class ScrollToLastMessage(
    private val listState: LazyListState,
    private val messages: State<List<*>>,
) {
    suspend operator fun invoke() {
        if (messages.value.isNotEmpty()) {
            listState.animateScrollToItem(messages.value.size - 1)
        }
    }
}
