/*
 * Reruns the stored term through the view model's search; the kind argument is not kept.
 */
package app.search

import com.soldezo.views.searchScreen.SearchViewModel

/** Runs a history entry's search again. */
class SearchHistoryClickAction(kind: Int, private val viewModel: SearchViewModel, private val term: String) : () -> Unit {
    override fun invoke() {
        viewModel.search(term)
    }
}
