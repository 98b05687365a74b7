/*
 * Publishes a list of sections as the view model's filtered search results.
 */
package app.search

import com.soldezo.data.Sections
import com.soldezo.views.searchScreen.SearchViewModel

class UpdateSearchResults(
    private val model: SearchViewModel,
    private val sections: List<Sections>
) {
    fun run() {
        model.filteredSectionsFlow.value = sections
    }
}
