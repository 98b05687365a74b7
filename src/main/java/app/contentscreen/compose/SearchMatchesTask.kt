/*
 * Passes the current query, the sections and both result states to the shared match finder.
 */
package app.contentscreen.compose

import androidx.compose.runtime.MutableState

import com.soldezo.data.Sections
import com.soldezo.views.contentScreen.accessContentScreenFindMatches

suspend fun searchMatchesTask(
    queryState: MutableState<String>,
    sections: Sections,
    matchesState: MutableState<List<Any?>>,
    resultsState: MutableState<List<Any?>>
) {
    // The query is read once before the call, so edits made during the search are not picked up.
    val q = queryState.value
    accessContentScreenFindMatches(sections, matchesState, resultsState, q)
}
