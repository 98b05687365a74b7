/*
 * Shows a floating button that animates the chat list to its newest message. As an extension on
 * AnimatedVisibilityScope, it is meant to be called as the content of an AnimatedVisibility block.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Displays a spacer and a FloatingActionButton that scrolls the chat to its latest message.
 */
@Composable
fun AnimatedVisibilityScope.ScrollFabContent(
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    messages: State<List<Any?>>
) {
    Spacer(Modifier)
    // onClick is not a suspend context, so the suspending scroll is launched in the caller's
    // coroutine scope.
    FloatingActionButton(
        onClick = {
            coroutineScope.launch {
                // messages.value is read when the coroutine runs, so with 12 messages the list
                // scrolls to index 11, even if the list grew after composition.
                listState.animateScrollToItem(messages.value.size - 1)
            }
        },
        modifier = Modifier
            .padding(16.dp),
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary
    ) {
        Icon(Icons.Default.ExpandMore, contentDescription = "Scroll to latest")
    }
}
