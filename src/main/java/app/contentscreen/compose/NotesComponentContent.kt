/*
 * Renders NotesComponent inside a column, forwarding each edit to onNoteChange and then into
 * noteState.
 */
package app.contentscreen.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.soldezo.views.contentScreen.NotesComponent

/**
 * noteState is only written here; NotesComponent is given the header, subtitle and callback, not
 * the state.
 */
class NotesComponentContent(
    val header: String,
    val subtitle: String,
    val onNoteChange: (String) -> Unit,
    val noteState: MutableState<String>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        NotesComponent(header, subtitle, { note ->
            onNoteChange(note)
            // onNoteChange runs first, so it sees the new note while noteState still holds the
            // previous value.
            noteState.value = note
        })

    }
}
