/*
 * Pushes the sections value, read once at call time, into the search view model; later state
 * changes aren't forwarded.
 */
package app.lambdas

import androidx.compose.runtime.State

import com.soldezo.data.Sections
import com.soldezo.views.searchScreen.SearchViewModel

suspend fun LoadSectionsEffect(viewModel: SearchViewModel, sectionsState: State<List<Sections>>) {
    val defaultSections = sectionsState.value
    viewModel.setSections(defaultSections)
}
