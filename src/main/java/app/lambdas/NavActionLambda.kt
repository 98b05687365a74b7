/*
 * Wraps three two-argument callbacks in one class, picked by the kind given at construction: kind
 * 0 opens the content screen for a Note, kind 1 does the same for a Bookmark, and any other kind
 * saves a snapshot state through a Saver. The navigator field is therefore a NavHostController for
 * kinds 0 and 1 and a Saver for the rest.
 */
package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.navigation.NavHostController
import com.soldezo.Screen
import com.soldezo.data.Bookmark
import com.soldezo.data.Note

class NavActionLambda(private val navigator: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        var result: Any? = null
        when (this.kind) {
            // The navigation cases return Unit. Both arguments are cast without checks, so a wrong
            // argument type throws ClassCastException.
            0 -> result = this.navigateTo(p1 as Note, p2 as String)
            1 -> result = this.navigateTo(p1 as Bookmark, p2 as String)
            else -> result = this.saveState(p1 as SaverScope, p2 as MutableState<*>)
        }
        return result
    }

    private fun navigateTo(note: Bookmark, sectionTitle: String) {
        (this.navigator as NavHostController).navigate(Screen.Content(sectionTitle, note.sectionId, note.partId, note.contentId, ""))
    }

    private fun navigateTo(note: Note, sectionTitle: String) {
        (this.navigator as NavHostController).navigate(Screen.Content(sectionTitle, note.sectionId, note.partId, note.contentId, ""))
    }

    // Saves a snapshot-backed state through the wrapped Saver, keeping its mutation policy.
    private fun saveState(scope: SaverScope, state: MutableState<*>): Any {
        // Only snapshot states expose the mutation policy that the rebuilt state below needs.
        if (state !is SnapshotMutableState<*>) {
            throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
        }
        val value = state.value
        val saved = with(this.navigator as Saver<Any?, Any>) { scope.save(value) }
        val policy = state.policy as SnapshotMutationPolicy<Any?>
        // The result wraps the saved form rather than the original value, in a fresh state that
        // keeps the same policy.
        return mutableStateOf(saved, policy)
    }
}
