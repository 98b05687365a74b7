package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.soldezo.data.Bookmark
import com.soldezo.data.Sections

/** The bookmark list's rows (variant 0) from the captured lists, maps and callbacks. */
class CollectionItemsAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val variant: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Variant 0 expects a LazyListScope argument. Wrong field types fail with
        // ClassCastException.
        when (variant) {
            0 -> {
                // Bookmark list rows, keyed by bookmark id
                val scope = arg as LazyListScope
                val keySelector = SwitchFunction2(0)
                val list = first as List<*>
                val size = list.size
                val map = second as Map<Int, Sections>
                val function = fourth as (Bookmark) -> Unit
                val function1 = fifth as (Bookmark, String) -> Unit
                val map1 = third as Map<Triple<Int, Int, Int>, String>
                // One row per list element, keyed through the bookmark key selector.
                scope.itemsIndexed(list, key = { index, item -> keySelector(index, item)!! }) { index, item ->
                    val bookmark = item as Bookmark
                    val chapterTitle = map1[Triple(bookmark.sectionId, bookmark.partId, bookmark.contentId)] ?: ""
                    val sectionTitle = map[bookmark.sectionId]?.title ?: ""
                    BookmarkItem(sectionTitle, chapterTitle, index, bookmark, function) {
                        function1(bookmark, sectionTitle)
                    }
                }
                return Unit
            }
            else -> return Unit
        }
    }
}
