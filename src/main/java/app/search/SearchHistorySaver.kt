/*
 * Stores the strings as one JSON array string under the search history key, in the order
 * SearchHistoryLoader reads them back.
 */
package app.search

import androidx.datastore.preferences.core.MutablePreferences
import com.soldezo.views.searchScreen.searchHistoryKey
import org.json.JSONArray

class SearchHistorySaver(
    private val list: List<String>
) {
    fun save(pref: MutablePreferences) {
        val array = JSONArray()

        list.forEach { array.put(it) }

        pref[searchHistoryKey] = array.toString()
    }
}
