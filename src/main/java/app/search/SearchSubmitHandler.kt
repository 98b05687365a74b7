/*
 * Wraps a search-result submit callback so that a non-empty search term is saved to history first,
 * then all four arguments pass through unchanged.
 */
package app.search

import com.soldezo.data.Sections
import com.soldezo.views.searchScreen.SearchViewModel

class SearchSubmitHandler(
    private val viewModel: SearchViewModel,
    private val onSearchItemSubmit:
        (Sections, Int, Int, String) -> Unit
) :
    (Sections, Int, Int, String) -> Unit {
    override fun invoke(item: Sections, sectionIndex: Int, itemIndex: Int, searchTerm: String) {
        if (searchTerm.isNotEmpty()) viewModel.saveSearchTermToHistory(searchTerm)
        onSearchItemSubmit(item, sectionIndex, itemIndex, searchTerm)
    }
}
