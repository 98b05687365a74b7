/*
 * Builds the search screen and its result list. SearchView collects the term, the filtered
 * sections and the search history from SearchViewModel and passes them to SearchViewContent with a
 * remembered submit handler. For each section, SectionContent shows a button for a matching
 * section title, one for each matching part title, and a snippet card for each article whose text
 * contains the term. The click handlers built for these call onClick with the section and further
 * values. extractHighlightedText cuts the snippet around a match, and highlightText decides
 * whether a title matches.
 */
package com.soldezo.views.searchScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.search.HighlightedContentLambda
import app.search.SearchSubmitHandler
import app.search.SearchTopBarContent
import app.search.SearchViewContent
import app.work.SectionTitleHitAction
import app.work.ForegroundUpdateTask
import app.chat.ui.ChatActionCallback
import com.soldezo.data.Content
import com.soldezo.data.Sections

/**
 * Shows a clickable card with the text around the first case-insensitive match. Nothing is shown
 * when the term does not occur. An empty term matches at index 0, so every content item is shown.
 */
@Composable
fun HighlightedContentView(
    section: Sections,
    id: Int,
    content: Content,
    searchTerm: String,
    onClick: () -> Unit
) {
    // Both strings are lowercased so the match ignores case; the index found is then applied to
    // the original content text.
    val lowerContentText = content.content.lowercase()
    val lowerSearchTerm = searchTerm.lowercase()
    val highlightIndex = lowerContentText.indexOf(lowerSearchTerm)

    if (highlightIndex >= 0) {
        // With 50 characters of context, a 120-character text matched at 80 gives the snippet from
        // index 30 to index 120.
        val highlightedText = extractHighlightedText(content.content, highlightIndex, 50)
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The card's ColumnScope is passed as the receiver for the lambda's content.
            HighlightedContentLambda(section, searchTerm, highlightedText).invoke(this)
        }
    }
}

/**
 * Only the first case-insensitive occurrence is drawn in red bold. The span length comes from
 * matchText, so an empty matchText leaves the text looking unchanged.
 */
@Composable
fun HighlightedTextView(text: String, matchText: String) {
    // The match is searched in the text itself, ignoring case, so the drawn part keeps the text's
    // own casing.
    val startIndex = text.indexOf(matchText, ignoreCase = true)
    if (startIndex >= 0) {
        // For "Article 5" and "art" the match is at 0, giving before "", highlighted "Art" and
        // after "icle 5".
        val before = text.substring(0, startIndex)
        val highlightedPart = text.substring(startIndex, startIndex + matchText.length)
        val after = text.substring(startIndex + matchText.length)

        val annotatedString = buildAnnotatedString {
            append(before)
            withStyle(
                style = SpanStyle(color = Color.Red, fontWeight = FontWeight.Bold)
            ) {
                append(highlightedPart)
            }
            append(after)
        }
        Text(annotatedString)
    } else {
        // Without a match, the text is drawn plain.
        Text(text)
    }
}

/**
 * Collects the view model's term, filtered sections and history as state, so each new emission
 * recomposes the screen.
 */
@Composable
fun SearchView(
    viewModel: SearchViewModel,
    onBackPress: () -> Unit,
    onClick: (Sections, Int, Int, String) -> Unit
) {
    val searchTerm by viewModel.searchTerm.collectAsState()
    val shownTerms by viewModel.filteredSections.collectAsState()
    val searchHistory by viewModel.getSearchHistory().collectAsState()

    // Keyed on viewModel and onClick, so the handler survives recomposition and is rebuilt only
    // when one of them changes.
    val searchTermChanged = remember(viewModel, onClick) {
        SearchSubmitHandler(viewModel, onClick)
    }

    // The Scaffold's inner padding goes to SearchViewContent as contentPadding, keeping the
    // results clear of the top bar.
    Scaffold(
        topBar = { SearchTopBarContent(onBackPress) },
        content = { innerPadding ->
            SearchViewContent(
                searchTerm = searchTerm,
                viewModel = viewModel,
                shownTerms = shownTerms,
                onClick = searchTermChanged,
                searchHistory = searchHistory,
                contentPadding = innerPadding
            )
        }
    )
}

/**
 * Unlike HighlightedContentView, this shows the card with no match test; the caller has already
 * checked the title.
 */
@Composable
fun SectionButton(
    section: Sections,
    onClick: () -> Unit,
    highlightedText: String,
    searchTerm: String
) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
    ) {
        HighlightedContentLambda(section, searchTerm, highlightedText).invoke(this)
    }
}

/**
 * Emits a row and a divider as two siblings with no wrapping layout, so the caller's layout places
 * both and each entry ends with its own divider.
 */
@Composable
fun HistoryItem(s: String, onClick: () -> Unit) {
    val click = remember(onClick) { onClick }
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = click)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "\ud83d\udd0d",
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(end = 16.dp)
        )
        Text(
            text = s,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
    // Add divider line
    HorizontalDivider(
        modifier = Modifier.padding(start = 56.dp),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
    )
}

/**
 * A section button appears only if the section title matches, and a part button only if the part
 * title matches. Every content item goes to HighlightedContentView, which drops the ones that do
 * not match. An empty searchTerm matches everything.
 */
@Composable
fun SectionContent(sections: Sections, searchTerm: String, onClick: (Sections, Int, Int, String) -> Unit) {
    // This is null when the section title does not contain the term, which hides the section
    // button below.
    val title = highlightText(sections.title, searchTerm)

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {


        title?.let {
            // The keys make the handler change whenever the callback, the section or the term
            // changes.
            val mainButtonClick = remember(onClick, sections, searchTerm) {
                SectionTitleHitAction(onClick, sections, searchTerm, 4)
            }
            SectionButton(
                section = sections,
                onClick = mainButtonClick,
                highlightedText = it,
                searchTerm = searchTerm
            )
        }

        // Each part is checked on its own, so a part button can appear without the section button.
        sections.part.forEach { part ->
            val partName = highlightText(part.title, searchTerm)
            if (partName != null) {
                // remember calls inside these loops are matched by call position. The keys include
                // the part and the content, so when the list shifts, a slot recomputes its handler
                // instead of keeping another item's.
                val partButtonClick = remember(
                    onClick,
                    sections,
                    part,
                    searchTerm
                ) { ForegroundUpdateTask(1,onClick, sections, part, searchTerm) as () -> Unit }
                SectionButton(
                    section = sections,
                    onClick = partButtonClick,
                    highlightedText = partName,
                    searchTerm = searchTerm
                )
            }

            // Content is searched even when the part title did not match.
            part.content.forEach{ content ->
                val contentButtonClick = remember(
                    onClick,
                    sections,
                    part,
                    content,
                    searchTerm
                    ) { ChatActionCallback(onClick,sections, part, content, searchTerm, 2) as () -> Unit }
                // The part's id is passed along with the section, not the part's position in the
                // list.
                HighlightedContentView(sections, part.id, content, searchTerm,contentButtonClick)
            }
        }
    }
}

// Returns the text around the match, up to contextLength characters on each side.
fun extractHighlightedText(text: String, matchRange: Int, contextLength: Int): String {
    // matchRange must lie in 0..text.length, or substring throws.
    val start = (matchRange - contextLength).coerceAtLeast(0)
    // end is capped at the text length, so a match near the end gets less trailing context, just
    // as start is capped at 0 for a match near the beginning.
    val end = (matchRange + contextLength).coerceAtMost(text.length)
    // The middle and last pieces meet at min(matchRange + contextLength, text.length), which is
    // end, so the result equals text.substring(start, end). For length 120, match 80 and context
    // 50, that is start 30, end 120, 90 characters.
    val highlightedText = text.substring(start,matchRange) +
            text.substring(matchRange, (matchRange + contextLength.coerceAtMost(text.length - matchRange))) +
            text.substring((matchRange + contextLength.coerceAtMost(text.length - matchRange)),end)

    return highlightedText
}

/**
 * Returns the whole text, not just the match, when searchTerm occurs in any case, and null
 * otherwise. An empty searchTerm always returns the text.
 */
fun highlightText(text: String, searchTerm: String): String? {

    return if (text.contains(searchTerm, ignoreCase = true)) {
        text
    }else{null}
}
