/*
 * Renders each search-history string by index as a HistoryItem with a click action tied to the
 * view model.
 */
package com.soldezo.views.searchScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.search.SearchHistoryClickAction

internal class SearchItemContent(

    private val items: List<String>,
    private val viewModel : SearchViewModel,

    ) {

    @Composable
    operator fun invoke(

        `$this$items` : LazyItemScope,
        index: Int,

        ) {

        val item = items[index]
        // Keying on viewModel and item rebuilds the action only when either changes.
        val searchHistoryClick = remember(viewModel,  item) {
            SearchHistoryClickAction(8, viewModel, item)
        }
        HistoryItem(item, onClick = searchHistoryClick)

    }

}
