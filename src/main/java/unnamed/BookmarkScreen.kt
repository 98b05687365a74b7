/*
 * Shows saved bookmarks as clickable cards with a section title, a content title and the date each
 * was added. BookmarkScreen indexes the section data by id and by (section, part, content) id
 * triples, then looks up each bookmark's titles in those maps inside a lazy list. Removals and
 * clicks go back to the caller through callbacks. An empty bookmark list adds a placeholder with
 * guidance text.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldezo.R
import com.soldezo.data.Bookmark
import com.soldezo.data.Sections
import com.soldezo.ui.theme.AppTheme
import com.soldezo.views.emptyNotesView.EmptyNotesView
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun BookmarkItem(
    sectionTitle: String,
    chapterTitle: String,
    bookAdded: Int,
    bookmark: Bookmark,
    onRemoveBookmark: (Bookmark) -> Unit,
    onClick: () -> Unit
) {
    // Keyed on the date, so formatting reruns only when that date changes; the output is two-digit
    // month, two-digit day and four-digit year, separated by slashes.
    val addedTime = remember(bookmark.dateAdded) {
        SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(bookmark.dateAdded)
    }

    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        Text(text = sectionTitle)
        Text(text = chapterTitle)
        Text(text = addedTime)
        TextButton(onClick = { onRemoveBookmark(bookmark) }) {
            Text(text = "Remove")
        }
    }
}

@Composable
fun BookmarkScreen(
    data: List<Sections>,
    bookmarks: List<Bookmark>,
    onRemoveBookmark: (Bookmark) -> Unit,
    onClick: (Bookmark, String) -> Unit
) {
    // If two sections share an id, the later one wins, because associateBy keeps the last element
    // for each key.
    val sectionsById = data.associateBy { it.id }
    // Flattens sections, their parts and each part's content into one lookup; for example, section
    // 1, part 2, content 3 becomes key (1, 2, 3) mapped to that content's title, and a duplicate
    // triple keeps the last title.
    val chapterTitles: Map<Triple<Int, Int, Int>, String> = data.flatMap { sections: Sections ->
        sections.part.flatMap { chapter ->
            chapter.content.map { sub ->
                Triple(sections.id, chapter.id, sub.id) to sub.title
            }
        }
    }.toMap()

    if (bookmarks.isEmpty()) {
        EmptyNotesView(
            painter = painterResource(id = R.drawable.notes_filled),
            title = "Start Saving Bookmarks",
            description = "It looks like you haven\u2019t bookmarked anything yet. " +
                    "Tap the bookmark icon on any section to save it here for easy access later!"
        )
    }

    // Remembered with every value it reads as a key, so the item builder is reused across
    // recompositions and rebuilt only when the bookmarks, lookup maps or callbacks change.
    val itemContent: LazyListScope.() -> Unit = remember(bookmarks, sectionsById, chapterTitles, onRemoveBookmark, onClick) {
        {
            itemsIndexed(bookmarks) { index, bookmark ->
                val sectionTitle = sectionsById[bookmark.sectionId]?.title ?: ""
                // Unknown ids fall back to an empty title so the card still renders; the key must
                // use the map's order: section, then part, then content.
                val chapterTitle = chapterTitles[Triple(bookmark.sectionId, bookmark.partId, bookmark.contentId)] ?: ""

                // animateItem lets the list animate this row's placement, and the exit spec fades
                // the row while sliding it left by its full width.
                AnimatedVisibility(
                    visible = true,
                    modifier = Modifier.animateItem(),
                    exit = fadeOut() + slideOutHorizontally(targetOffsetX = { -it })
                ) {
                    // The click handler receives the section's title, which titles the Content screen.
                    BookmarkItem(
                        sectionTitle = sectionTitle,
                        chapterTitle = chapterTitle,
                        bookAdded = index,
                        bookmark = bookmark,
                        onRemoveBookmark = onRemoveBookmark,
                        onClick = { onClick(bookmark, sectionTitle) }
                    )
                }
            }
        }
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), content = itemContent)
}


@Preview(showBackground = true)
@Composable
fun PreviewBookmarkListScreen() {
    // Three identical bookmarks with no section data, so every card shows empty titles.
    val bookmarks = listOf(
        Bookmark(contentId = 1, partId = 1, sectionId = 1),
        Bookmark(contentId = 1, partId = 1, sectionId = 1),
        Bookmark(contentId = 1, partId = 1, sectionId = 1)
    )
    AppTheme {
        BookmarkScreen(
            data = emptyList(),
            bookmarks = bookmarks,
            onRemoveBookmark = { },
            onClick = { _, _ -> }
        )
    }
}
