/*
 * Starts the app without an intent and checks that the home screen shows its menu entries, the
 * daily reading card and the bottom tabs. On failure it reports every text that was found.
 */
package com.soldezo

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var app: AppDriver

    @After
    fun tearDown() = app.close()

    @Test
    fun startShowsHomeItemsContentOfTheDayAndTabs() {
        app = AppDriver()
        val texts = app.texts()
        for (expected in listOf("Chapters", "Schedules", "Preamble", "Search", "Today's reading", "Home", "Bookmark", "Notes")) {
            assertTrue("$expected missing from $texts", expected in texts)
        }
    }
}
