/*
 * Suspend actions that reload the model's notes or bookmarks from its store, or delete one entry
 * and then reload, so the model's lists match the store after each change.
 */
package app.lambdas

import com.soldezo.MainActivityModel
import com.soldezo.data.Bookmark
import com.soldezo.data.Note

/** Reloads the model's notes from the store. */
class LoadNotesLambda(private val model: MainActivityModel) {
    suspend fun run() {
        model._notes.value = model.dataStoreManager.getAllNotes()
    }
}

class DeleteNoteLambda(private val model: MainActivityModel, private val note: Note) {
    suspend fun run() {
        model.dataStoreManager.deleteNote(note)
        // Runs only after the delete returns, in the same coroutine, so the reload sees the store
        // without the note.
        LoadNotesLambda(model).run()
    }
}

/** Reloads the model's bookmarks from the store. */
class LoadBookmarksLambda(private val model: MainActivityModel) {
    suspend fun run() {
        model._bookmarks.value = model.dataStoreManager.getAllBookmarks()
    }
}

class RemoveBookmarkLambda(private val model: MainActivityModel, private val bookmark: Bookmark) {
    suspend fun run() {
        model.dataStoreManager.removeBookmark(bookmark)
        LoadBookmarksLambda(model).run()
    }
}
