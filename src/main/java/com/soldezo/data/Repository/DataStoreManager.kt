package com.soldezo.data.Repository

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soldezo.data.Bookmark
import com.soldezo.data.Note
import kotlinx.coroutines.flow.first

private val Context.libraryDataStore by preferencesDataStore(name = "bookmarks_and_notes")

/** Stores the user's bookmarks and notes, each list as JSON under one key. */
class DataStoreManager(context: Context) {
    private val dataStore = context.applicationContext.libraryDataStore
    private val gson = Gson()

    suspend fun getAllBookmarks(): List<Bookmark> = read(BOOKMARKS, object : TypeToken<List<Bookmark>>() {})

    suspend fun getAllNotes(): List<Note> = read(NOTES, object : TypeToken<List<Note>>() {})

    /** Adds the bookmark unless its article is already bookmarked. */
    suspend fun addBookmark(bookmark: Bookmark) {
        val bookmarks = getAllBookmarks()
        if (bookmarks.none { it.sameArticle(bookmark) }) write(BOOKMARKS, bookmarks + bookmark)
    }

    suspend fun removeBookmark(bookmark: Bookmark) {
        write(BOOKMARKS, getAllBookmarks().filterNot { it.id == bookmark.id || it.sameArticle(bookmark) })
    }

    /** A note without an id is added under the next free id; one with an id replaces that note. */
    suspend fun saveNote(note: Note) {
        val notes = getAllNotes()
        val saved = if (note.id == null) note.copy(id = (notes.mapNotNull { it.id }.maxOrNull() ?: 0) + 1) else note
        write(NOTES, notes.filterNot { it.id == saved.id } + saved)
    }

    suspend fun deleteNote(note: Note) {
        write(NOTES, getAllNotes().filterNot { it.id == note.id })
    }

    private fun Bookmark.sameArticle(other: Bookmark) =
        sectionId == other.sectionId && partId == other.partId && contentId == other.contentId

    private suspend fun <T> read(key: Preferences.Key<String>, type: TypeToken<List<T>>): List<T> {
        val json = dataStore.data.first()[key] ?: return emptyList()
        return gson.fromJson(json, type.type) ?: emptyList()
    }

    private suspend fun write(key: Preferences.Key<String>, items: List<Any>) {
        dataStore.edit { it[key] = gson.toJson(items) }
    }

    private companion object {
        val BOOKMARKS = stringPreferencesKey("bookmarks")
        val NOTES = stringPreferencesKey("notes")
    }
}
