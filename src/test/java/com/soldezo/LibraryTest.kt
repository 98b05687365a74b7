/*
 * Checks bookmarks and notes through the Content screen and their tabs using AppDriver, and
 * through DataStoreManager directly. The store keeps data across instances and between tests, so
 * emptyTheStore removes every bookmark and note before each test. The UI tests poll the store
 * itself before navigating away, so each step starts only after the save has reached storage.
 */
package com.soldezo

import com.soldezo.data.Bookmark
import com.soldezo.data.Note
import com.soldezo.data.Repository.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** Bookmarks and notes: stored from the Content screen, listed on their tabs. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private var app: AppDriver? = null
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun emptyTheStore() = runBlocking {
        val store = DataStoreManager(context)
        store.getAllBookmarks().forEach { store.removeBookmark(it) }
        store.getAllNotes().forEach { store.deleteNote(it) }
    }

    @After
    fun tearDown() {
        app?.close() ?: AppDriver.settle()
    }

    /**
     * This also sets the field, so tearDown closes the driver that was opened.
     */
    private fun openArticle19() = AppDriver(AppDriver.articleIntent(3, 5, 19, "The Bill of Rights")).also { app = it }

    @Test
    fun aBookmarkIsListedOnItsTabOpensItsArticleAndCanBeRemoved() {
        val app = openArticle19()
        app.click("Bookmark")
        app.waitFor { runBlocking { DataStoreManager(context).getAllBookmarks() }.isNotEmpty() }
        app.back()
        // Back leads to the home screen, so this second Bookmark tap hits the bottom tab and not
        // the article's button.
        app.click("Bookmark")
        assertTrue(app.texts().toString(), app.hasText("19. Rights and fundamental freedoms"))
        app.click("19. Rights and fundamental freedoms")
        assertTrue(app.hasText("Share"))
        assertTrue("titled with its section", app.hasText("The Bill of Rights"))
        app.back()
        app.click("Remove")
        // Removing the only bookmark must bring up the empty-state message.
        assertTrue(app.waitFor { app.hasText("Start Saving Bookmarks") })
    }

    @Test
    fun aNoteIsSavedEditedListedOnItsTabAndDeleted() {
        val app = openArticle19()
        app.click("Note")
        app.type("First thought")
        app.click("Save")
        app.waitFor { runBlocking { DataStoreManager(context).getAllNotes() }.isNotEmpty() }
        // Reopening the note shows the saved text. Saving again replaces it, so the store still
        // holds one note, as single() requires.
        app.click("Note")
        assertTrue(app.hasText("First thought"))
        app.type("Second thought")
        app.click("Save")
        app.waitFor { runBlocking { DataStoreManager(context).getAllNotes() }.single().text == "Second thought" }
        app.back()
        app.click("Notes")
        assertTrue(app.texts().toString(), app.hasText("Second thought") && !app.hasText("First thought"))
        app.click("Delete")
        // Two Delete clicks are needed before the empty state appears.
        app.click("Delete")
        assertTrue(app.waitFor { app.hasText("No notes yet") })
    }

    @Test
    fun theStoreAddsOnceRemovesAndKeepsItsDataForANewInstance() = runBlocking {
        val store = DataStoreManager(context)
        store.addBookmark(Bookmark(contentId = 7, partId = 4, sectionId = 2))
        // Adding an identical bookmark twice keeps one copy. A fresh DataStoreManager reads back
        // the bookmarks in insertion order, 7 then 8.
        store.addBookmark(Bookmark(contentId = 7, partId = 4, sectionId = 2))
        store.addBookmark(Bookmark(contentId = 8, partId = 4, sectionId = 2))
        assertEquals(listOf(7, 8), DataStoreManager(context).getAllBookmarks().map { it.contentId })
        store.removeBookmark(Bookmark(contentId = 7, partId = 4, sectionId = 2))
        assertEquals(listOf(8), DataStoreManager(context).getAllBookmarks().map { it.contentId })

        // Notes saved with a null id receive ids 1 and 2 in order, in the store that was just
        // emptied.
        store.saveNote(Note(null, 4, 7, 2, Date(), "a"))
        store.saveNote(Note(null, 4, 8, 2, Date(), "b"))
        val saved = DataStoreManager(context).getAllNotes()
        assertEquals(listOf(1, 2), saved.map { it.id })
        // Saving a copy with an existing id replaces that note and moves it to the end, which
        // gives b then a2.
        store.saveNote(saved.first().copy(text = "a2"))
        assertEquals(listOf("b", "a2"), DataStoreManager(context).getAllNotes().map { it.text })
        store.deleteNote(saved.last())
        assertFalse(DataStoreManager(context).getAllNotes().any { it.text == "b" })
    }
}
