/*
 * Tests search through the UI and through SearchViewModel directly. The UI test checks that
 * results appear while typing, that a submitted query is kept in history and shown again for an
 * empty query, and that Clear history removes it. The other tests call filterSections on both
 * bundled files and run AddSearchHistoryItem through run().
 */
package com.soldezo

import android.app.Application
import app.search.AddSearchHistoryItem
import com.soldezo.data.getFile
import com.soldezo.views.searchScreen.SearchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Search across the loaded sections, with its stored history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private var app: AppDriver? = null
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        app?.close() ?: AppDriver.settle()
    }

    @Test
    fun aSearchListsMatchesOpensAResultAndKeepsItsHistoryUntilCleared() {
        val app = AppDriver().also { app = it }
        app.click("Search")
        app.type("sovereign power")
        assertTrue(app.texts().toString(), app.hasText("All sovereign power belongs to the people", substring = true))
        // Submits the query with the keyboard action before a result is opened.
        app.imeAction()
        app.click("All sovereign power belongs to the people", substring = true)
        assertTrue(app.hasText("1. Sovereignty of the people") && app.hasText("Share"))
        app.back()
        // An empty query shows the stored history instead of results, so the earlier term has to
        // reappear.
        app.type("")
        assertTrue(app.texts().toString(), app.hasText("sovereign power"))
        app.click("Clear history")
        assertTrue(app.waitFor { !app.hasText("sovereign power") })
    }

    @Test
    fun filteringKeepsMatchingPartsAndArticlesIgnoringCase() {
        val model = SearchViewModel(context)
        val sections = getFile(context, "constitution_en") + getFile(context, "schedules_en")
        val found = model.filterSections(sections, "NATIONAL")
        // Both files are searched. Sections 2 and 102 are kept because NATIONAL matches in some
        // case inside them.
        assertEquals(listOf(2, 102), found.map { it.id })
        // Within section 2 only the matching articles, 4, 6, 7 and 9, remain, and each kept part
        // keeps its heading.
        assertEquals(listOf(4, 6, 7, 9), found.first().part.flatMap { it.content }.map { it.id })
        assertEquals(listOf("Articles 4-6", "Articles 7-11"), found.first().part.map { it.heading })
    }

    @Test
    fun historyPutsTheNewestFirstOnceAndKeepsTen() = runBlocking {
        val model = SearchViewModel(context)
        (1..11).forEach { AddSearchHistoryItem(model, "term $it").run() }
        AddSearchHistoryItem(model, "term 5").run()
        val history = model.getSearchHistory().value
        assertEquals(10, history.size)
        assertEquals(listOf("term 5", "term 11", "term 10"), history.take(3))
        assertEquals(1, history.count { it == "term 5" })
    }
}
