/*
 * Clears the search history, first in the view model's state and then in the preferences store.
 */
package app.search

import android.app.Application
import androidx.datastore.preferences.core.edit
import com.soldezo.views.searchScreen.SearchViewModel
import com.soldezo.views.searchScreen.dataStore
import com.soldezo.views.searchScreen.searchHistoryKey

/** Empties the search history, in memory and in the store. */
class ClearSearchStateAction(private val model: SearchViewModel) {
    suspend fun run() {
        // Set before the store edit, so the list empties on screen even if the edit fails.
        model.mutableSearchHistory.value = emptyList()
        model.getApplication<Application>().dataStore.edit { it.remove(searchHistoryKey) }
    }
}
