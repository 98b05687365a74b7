/*
 * Serves as one callback for two search-screen jobs, chosen by which constructor builds it. In
 * mode 0, each call saves the current term from termState to the view model's history. In mode 1,
 * it emits one lazy-list item per history term, each drawn by SearchItemContent with the whole
 * list and the view model.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.soldezo.data.Sections
import com.soldezo.views.searchScreen.ItemsLazyTransform
import com.soldezo.views.searchScreen.NullItemKeyFunction
import com.soldezo.views.searchScreen.SearchItemContent
import com.soldezo.views.searchScreen.SearchViewModel

class SearchScreenLambda private constructor(
    private val structure: Int,
    private val termState: State<*>,
    private val viewModel: SearchViewModel
) : (Any?) -> Unit {
    /**
     * Argument order alone selects the mode: the view model first gives mode 0, the term state
     * first gives mode 1.
     */
    constructor(
        viewModel: SearchViewModel,
        termState: State<*>
    ) : this(0, termState, viewModel)
    constructor(
        termState: State<*>,
        viewModel: SearchViewModel
    ) : this(1, termState, viewModel)

    override fun invoke(it: Any?) {
        when (structure) {
            0 -> {
                // Empty terms are skipped, so this path never adds a blank search to the history.
                if ((termState.value as String).isNotEmpty())
                    viewModel.saveSearchTermToHistory(termState.value as String)
            }
            else -> {
                // In mode 1, the argument must be a LazyListScope and termState must hold the
                // history's list of terms.
                it as LazyListScope
                val list = (termState.value as List<*>) as List<String>
                it.items(
                    count = list.size,
                    key = null,
                    contentType = ItemsLazyTransform(NullItemKeyFunction, list),
                    itemContent = { index -> SearchItemContent(list, viewModel)(this, index) }
                )
            }
        }
    }
}
