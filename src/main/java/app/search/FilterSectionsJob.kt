/*
 * Filters the model's current sections by the query, or keeps them all when it is empty, then
 * publishes them on the main dispatcher.
 */
package app.search

import com.soldezo.views.searchScreen.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterSectionsJob(
    private val model: SearchViewModel,
    private val query: String
) {
    suspend fun run() {
        val filtered = if (query.isEmpty()) model.sectionsFlow.value else
            model.filterSections(model.sectionsFlow.value, query)
        withContext(Dispatchers.Main) {
            UpdateSearchResults(model, filtered).run()
        }
    }
}
