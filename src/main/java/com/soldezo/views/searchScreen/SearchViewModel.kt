package com.soldezo.views.searchScreen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.search.AddSearchHistoryItem
import app.search.ClearSearchStateAction
import app.search.FilterSectionsJob
import app.search.SaveSearchHistoryDelayed
import app.search.SearchHistoryLoader
import com.soldezo.data.Sections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the full sections list, the filtered result, the current search term and the search
 * history as state flows. search stores the term and filters on a background dispatcher. For a
 * non-empty query it also replaces any pending delayed history save. History loading, adding and
 * clearing are delegated to helper classes that get this view model and write its internal flows.
 * Those flows are internal so the helpers can reach them.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {

    // Original source list
    internal val sectionsFlow = MutableStateFlow<List<Sections>>(emptyList())


    /**
     * Holds the latest query passed to search, starting empty.
     */
    private val _searchTerm = MutableStateFlow("")

    // Filtered result list (updates on search)
    internal val filteredSectionsFlow = MutableStateFlow<List<Sections>>(emptyList())
    /**
     * Written by the history helpers; getSearchHistory exposes this same flow as read-only.
     */
    internal val mutableSearchHistory = MutableStateFlow<List<String>>(emptyList())
    private val searchHistoryFlow = mutableSearchHistory

    init {
        // History loads once, asynchronously, when the view model is created, so the list stays
        // empty until the loader writes it.
        viewModelScope.launch { SearchHistoryLoader(this@SearchViewModel).load() }

    }

    fun saveSearchTermToHistory(term: String) {
        // Blank or whitespace-only terms are never saved.
        if (term.isBlank()) return

        viewModelScope.launch { AddSearchHistoryItem(this@SearchViewModel, term).run() }
    }
    /**
     * Clears the search history.
     */
    fun clearHistory() {
        viewModelScope.launch { ClearSearchStateAction(this@SearchViewModel).run() }

    }
    fun getSearchHistory(): StateFlow<List<String>> {
        return searchHistoryFlow
    }
    private val job = Job()
    /**
     * A separate scope for filtering, tied to job so onCleared can cancel it along with the
     * pending save.
     */
    private val searchScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Holds the pending delayed history save, so a new non-empty query can cancel it.
     */
    private var searchJob: Job? = null


    val filteredSections: StateFlow<List<Sections>> = filteredSectionsFlow
    val sections: StateFlow<List<Sections>> = sectionsFlow

    val searchTerm: StateFlow<String> = _searchTerm
    override fun onCleared() {
        job.cancel()
        searchJob?.cancel()
    }

    fun setSections(sections: List<Sections>) {
        // Both flows get the new list, so any earlier filter result is discarded until search runs
        // again.
        sectionsFlow.value = sections
        filteredSectionsFlow.value = sections
    }
    internal val debounceMillis = 2000L // 2 seconds debounce before saving history
    fun search(query: String) {
        _searchTerm.value = query
        // Filtering runs for every query, empty ones included.
        searchScope.launch(Dispatchers.IO) { FilterSectionsJob(this@SearchViewModel, query).run() }
        // Only non-empty queries start a delayed save. Typing "a", "ab", "abc" cancels the first
        // two pending saves and leaves one, for "abc".
        if (query.length > 0) {
            searchJob?.cancel()
            searchJob = viewModelScope.launch { SaveSearchHistoryDelayed(this@SearchViewModel, query).run() }
        }
    }

    // Keeps the parts whose content or title matches the query, and the sections
    // that have such parts or whose title or heading matches it
    internal fun filterSections(sections: List<Sections>, query: String): List<Sections> {
        // Matching ignores case. For query "rent", a part whose title has "Rent" but none of whose
        // items match is kept with an empty content list.
        return sections.mapNotNull { section ->
            val matchingParts = section.part.mapNotNull { part ->
                val matchingContent = part.content.filter { item ->
                    item.content.contains(query, ignoreCase = true) ||
                        item.title.contains(query, ignoreCase = true)
                }
                if (matchingContent.isNotEmpty() || part.title.contains(query, ignoreCase = true)) {
                    part.copy(content = matchingContent)
                } else {
                    null
                }
            }
            // A section whose title or heading matches is kept even when none of its parts match,
            // and then has an empty part list.
            if (matchingParts.isNotEmpty() ||
                section.title.contains(query, ignoreCase = true) ||
                section.heading.contains(query, ignoreCase = true)
            ) {
                // A null headingArabic becomes an empty string in every returned section.
                section.copy(headingArabic = section.headingArabic ?: "", part = matchingParts)
            } else {
                null
            }
        }
    }

    internal fun saveToHistory(term: String) {
        if (term.isBlank()) return
        viewModelScope.launch { AddSearchHistoryItem(this@SearchViewModel, term).run() }
    }

}
