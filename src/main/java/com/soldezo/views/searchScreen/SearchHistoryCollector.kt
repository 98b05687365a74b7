/*
 * Converts each stored Preferences snapshot into the list of saved search terms and passes that
 * list downstream. The history is read from searchHistoryKey as a JSON array of strings.
 */
package com.soldezo.views.searchScreen

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray

internal class SearchHistoryCollector(private val collector: FlowCollector<List<String>>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to an empty JSON array, so downstream receives an empty list
        // instead of an error.
        val jsonString: String = value[searchHistoryKey] ?: "[]"
        val jsonArray = JSONArray(jsonString)
        val historyList = mutableListOf<String>()
        for (i in 0 until jsonArray.length()) {
            historyList.add(jsonArray.getString(i))
        }
        collector.emit(historyList)
    }
}
