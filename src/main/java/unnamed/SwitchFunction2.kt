/*
 * Holds several unrelated two-argument callbacks behind one function type and picks the body by
 * the constructor's variant. Several bodies only cast their arguments and return Unit, so a wrong
 * argument type throws ClassCastException. The other bodies return a key, a pair, a saved
 * navigation state or a joined string.
 */
package unnamed

import androidx.navigation.NavHostController
import com.soldezo.data.Bookmark
import com.soldezo.data.Note
import com.soldezo.views.homeScreen.HomeScreenListItem
import kotlin.coroutines.CoroutineContext

/** Two-argument lambdas; [variant] selects which one runs. */
class SwitchFunction2(val variant: Int) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                // Bookmark list key
                first as Int
                val bookmark = second as Bookmark
                // The index is discarded. Lazy-list keys must be unique, so the rows built by
                // CollectionItemsAction need distinct bookmark ids.
                return bookmark.id
            }
            1 -> {
                first as Bookmark
                second as String
                return Unit
            }
            2 -> {
                return (second as NavHostController).saveState()
            }
            3 -> {
                // Joins context elements for toString()
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Folding elements A then B from an empty start gives "A" and then "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            5 -> {
                first as String
                second as String
                return Unit
            }
            // Variants 6 and 7 pair the arguments unchanged; unlisted variants such as 4 fall to
            // else and return Unit.
            6 -> return first to second
            7 -> return first to second
            8 -> {
                first as String
                second as String
                return Unit
            }
            9 -> {
                // Home screen list key: the item's index
                val index = first as Int
                second as HomeScreenListItem
                return index
            }
            10 -> {
                first as Note
                second as String
                return Unit
            }
            11 -> {
                first as Note
                second as String
                return Unit
            }
            else -> return Unit
        }
    }
}
