/*
 * Builds a Note from the submitted text and passes it to a callback, tagging it with the note
 * type, the section and the content item's id.
 */
package app.contentscreen.compose

import com.soldezo.data.Content
import com.soldezo.data.Note

import java.util.Date

class NoteSubmitAction(
    val onNoteCreated: (Note) -> Unit,
    val content: Content,
    val noteType: Int,
    val sectionId: Int
) {
    operator fun invoke(it: String) {
        content.run {
            // The id field is null and the date is the submit time.
            this@NoteSubmitAction.onNoteCreated(
                Note(
                    null,
                    this@NoteSubmitAction.noteType,
                    id,
                    this@NoteSubmitAction.sectionId,
                    Date(),
                    it
                )
            )
        }
    }
}
