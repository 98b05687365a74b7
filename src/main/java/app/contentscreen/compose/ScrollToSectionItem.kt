/*
 * Scrolls a lazy list to the item whose id matches sectionId, indexing items as every part's
 * content concatenated in order.
 */
package app.contentscreen.compose

import androidx.compose.foundation.lazy.LazyListState

import com.soldezo.data.Sections

suspend fun scrollToSectionItem(
    sectionId: Int?,
    sections: Sections,
    listState: LazyListState
) {
    // A null id, or an id with no match, leaves the scroll position unchanged.
    sectionId?.let { targetId ->
        val flattened = buildList {
            sections.part.forEach { part -> addAll(part.content) }
        }

        val targetIndex = flattened.indexOfFirst { it.id == targetId }

        if (targetIndex != -1) {
            listState.scrollToItem(targetIndex)
        }
    }
}
