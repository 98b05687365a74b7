package unnamed

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import kotlin.jvm.internal.Ref

/** Single-argument lambdas; [variant] selects which one runs on the captured values. */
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
        // Variant 0 expects a LazyListScope argument; every other variant expects a
        // NavBackStackEntry. Wrong field types fail with ClassCastException.
        when (variant) {
            0 -> {
                // Bookmark list rows, keyed by bookmark id
                val scope = arg as LazyListScope
                val keySelector = SwitchFunction2(0)
                val list = first as List<*>
                val size = list.size
                val key = `BookmarkScreenKt$BookmarkScreen$lambda$8$lambda$7$$inlined$itemsIndexed$default$1`(keySelector, list)
                val contentType = `BookmarkScreenKt$BookmarkScreen$lambda$8$lambda$7$$inlined$itemsIndexed$default$2`(list)
                val map = second as LinkedHashMap<*, *>
                val function = fourth as Function1<*, *>
                val function1 = fifth as Function2<*, *, *>
                val map1 = third as Map<*, *>
                // One row per list element, with key and content type derived from the same list.
                scope.items(
                    size,
                    key,
                    contentType,
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        `BookmarkScreenKt$BookmarkScreen$lambda$8$lambda$7$$inlined$itemsIndexed$default$3`(list, map, map1, function, function1)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            else -> {
                // Adds a restored entry to the back stack together with the entries restored before it
                val entry = arg as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                val entries = second as ArrayList<NavBackStackEntry>
                // Yields -1 when this entry is not among the restored entries.
                val entryIndex = entries.indexOf(entry)
                val restoredEntries: List<NavBackStackEntry>
                if (entryIndex != -1) {
                    val lastNavigatedIndex = third as Ref.IntRef
                    val start = lastNavigatedIndex.element
                    val nextIndex = entryIndex + 1
                    // Takes everything from the last handled index through this entry. For
                    // example, start 2 and entry at 4 gives entries 2, 3, 4, and the next call
                    // starts at 5.
                    restoredEntries = entries.subList(start, nextIndex)
                    lastNavigatedIndex.element = nextIndex
                } else {
                    // Entry not found: nothing else is restored and the shared index stays put.
                    restoredEntries = emptyList()
                }
                val destination = entry.destination
                (fourth as NavControllerImpl).addEntryToBackStack(destination, fifth as Bundle?, entry, restoredEntries)
                return Unit
            }
        }
    }
}
