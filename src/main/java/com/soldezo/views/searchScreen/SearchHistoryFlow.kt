package com.soldezo.views.searchScreen

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the stored Preferences to the List<String> of search history terms.
 */
internal class SearchHistoryFlow(private val flow: Flow<Preferences>) : Flow<List<String>> {
    /**
     * Each collection restarts the preference flow and emits one mapped list per Preferences
     * value.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect(SearchHistoryCollector(collector))
    }
}
