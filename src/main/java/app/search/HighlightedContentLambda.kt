/*
 * Renders one search result as a padded column: the section heading as plain text, then the title
 * and the description with the search term highlighted, separated by a divider.
 */
package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldezo.data.Sections
import com.soldezo.views.searchScreen.HighlightedTextView

class HighlightedContentLambda(
    private val sections: Sections,
    private val searchTerm: String,
    private val description: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Items sit 8 dp apart inside 16 dp padding on every side, and are left-aligned.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = sections.heading)
            // The title and the description both receive the same searchTerm, so matches are
            // marked in each.
            HighlightedTextView(text = sections.title, matchText = searchTerm)
            HorizontalDivider()
            HighlightedTextView(text = description, matchText = searchTerm)
        }
    }
}
