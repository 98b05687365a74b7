/*
 * Saves the query to history after the debounce delay; cancelling during the delay skips the save.
 */
package app.search

import com.soldezo.views.searchScreen.SearchViewModel
import kotlinx.coroutines.delay

class SaveSearchHistoryDelayed(
    private val model: SearchViewModel,
    private val query: String
) {
    suspend fun run() {
        delay(model.debounceMillis)
        model.saveToHistory(query)
    }
}
