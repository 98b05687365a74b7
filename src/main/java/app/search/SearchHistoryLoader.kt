/*
 * Turns each preferences snapshot into the stored search history list and passes it to a
 * DispatchingFlowCollector.
 */
package app.search

import android.app.Application
import collectors.DispatchingFlowCollector
import com.soldezo.views.searchScreen.SearchViewModel
import com.soldezo.views.searchScreen.dataStore
import com.soldezo.views.searchScreen.searchHistoryKey
import kotlinx.coroutines.flow.map
import org.json.JSONArray

class SearchHistoryLoader(
    private val model: SearchViewModel
) {
    suspend fun load() {
        // Collecting the data store flow keeps load suspended for as long as the collection runs.
        model.getApplication<Application>().dataStore.data
            .map { prefs ->
                val array = JSONArray(prefs[searchHistoryKey] ?: "[]")
                List(array.length()) { array.getString(it) }
            }
            .collect(DispatchingFlowCollector(model, 9))
    }
}
