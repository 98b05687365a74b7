/*
 * Loads all bookmarks and then all notes from the data store into two Compose states; if the
 * bookmark read fails, the notes are left untouched.
 */
package app.contentscreen.compose

import androidx.compose.runtime.MutableState

import com.soldezo.data.Repository.DataStoreManager

suspend fun loadBookmarksAndNotes(
    dataStore: DataStoreManager,
    bookmarksState: MutableState<List<Any?>>,
    notesState: MutableState<List<Any?>>
) {
    bookmarksState.value = dataStore.getAllBookmarks()
    notesState.value = dataStore.getAllNotes()
}
