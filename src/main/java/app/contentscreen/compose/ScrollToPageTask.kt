/*
 * Animates listState to the list position that itemsState holds at the current page index. That
 * index must be within the bounds of itemsState.
 */
package app.contentscreen.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun ScrollToPageTask(
    listState: LazyListState,
    itemsState: MutableState<List<Int>>,
    pageIndexState: MutableState<Int>
) {
    val intValue = itemsState.value[pageIndexState.value]
    listState.animateScrollToItem(intValue)
}
