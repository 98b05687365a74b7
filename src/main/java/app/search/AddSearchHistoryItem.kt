/*
 * Moves a query to the front of the search history, publishes the list on the view model, then
 * persists it.
 */
package app.search

import android.app.Application
import androidx.datastore.preferences.core.edit
import com.soldezo.views.searchScreen.SearchViewModel
import com.soldezo.views.searchScreen.dataStore

class AddSearchHistoryItem(
    private val model: SearchViewModel,
    private val query: String
) {
    suspend fun run() {
        val current = model.mutableSearchHistory.value.toMutableList()

        // Removing first avoids duplicates: [a, q, b] with q becomes [q, a, b].
        current.remove(query)
        current.add(0, query)

        // Caps the history at ten entries.
        val updated = current.take(10)
        model.mutableSearchHistory.value = updated

        model.getApplication<Application>().dataStore.edit { SearchHistorySaver(updated).save(it) }
    }
}
