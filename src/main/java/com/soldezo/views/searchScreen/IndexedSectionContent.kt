/*
 * Renders one Sections entry per lazy-list index, passing the current search term and click
 * callback to SectionContent.
 */
package com.soldezo.views.searchScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.soldezo.data.Sections

internal class IndexedSectionContent(

    private val items: List<Sections>,
    private val onSectionClick: Function4<Sections, Int, Int, String, Unit>,
    private val searchTermState : State<String>,

    ) {

    @Composable
    operator fun invoke(

        `$this$items` : LazyItemScope,
        index: Int,

        ) {
        val section = items[index]
        // Reading searchTermState.value during composition makes this item recompose when the term
        // changes.
        SectionContent(section, searchTermState.value, onSectionClick)
    }

}
