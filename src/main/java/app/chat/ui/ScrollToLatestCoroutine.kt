package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * The target index is computed from messages when the coroutine runs, not when it is created. An
 * empty list leaves the scroll position unchanged.
 */
fun scrollToLatestCoroutine(
    listState: LazyListState,
    messages: State<List<Any?>>
): suspend CoroutineScope.() -> Unit = {
    if (messages.value.isNotEmpty()) listState.animateScrollToItem(messages.value.size - 1)
}
