/*
 * Collects a flow of search-history lists and writes each emission into the view model's mutable
 * state, replacing the previous list.
 */
package collectors

import com.soldezo.views.searchScreen.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Publishes each stored search history to the view model. */
class DispatchingFlowCollector(private val model: SearchViewModel, kind: Int) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        model.mutableSearchHistory.value = value
    }
}
