/*
 * Reads the bundled constitution through the UI: the chapter list, a section's parts and an
 * article, the preamble, and deep links built with AppDriver.articleIntent. tearDown closes the
 * driver only when a test started one.
 */
package com.soldezo

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chapters, parts and the preamble; an article from a deep link. */
@RunWith(RobolectricTestRunner::class)
class ReadingTest {
    private var app: AppDriver? = null

    @After
    fun tearDown() {
        app?.close()
    }

    @Test
    fun chaptersListTheAssetsSectionsAndAnArticleOpensTheContentScreen() {
        val app = AppDriver().also { app = it }
        app.click("Chapters")
        assertTrue(app.hasText("Chapter Four") && app.hasText("The Bill of Rights"))
        app.click("The Republic")
        assertTrue(app.hasText("Articles 7-11 National languages, symbols and culture"))
        app.click("8. State and religion")
        assertTrue(app.hasText("There shall be no State religion."))
    }

    @Test
    fun thePreambleShowsItsText() {
        val app = AppDriver().also { app = it }
        app.click("Preamble")
        assertTrue(app.hasText("ADOPT, ENACT and give this Constitution to ourselves", substring = true))
    }

    @Test
    fun aDeepLinkOpensTheContentScreenScrolledToItsArticle() {
        val app = AppDriver(AppDriver.articleIntent(3, 6, 35, "The Bill of Rights")).also { app = it }
        assertTrue(app.hasText("35. Access to information"))
        // Article 19 comes before article 35 in the list, so its absence shows that the list
        // opened at the linked article.
        assertFalse("the list did not scroll", app.hasText("19. Rights and fundamental freedoms"))
    }

    @Test
    fun aDeepLinkToASectionTheDataLacksShowsNoArticle() {
        // The section id 999 does not exist in the data. No Content screen must open, which the
        // missing Share action shows.
        val app = AppDriver(AppDriver.articleIntent(999, 1, 1, "Missing")).also { app = it }
        assertFalse(app.hasText("Share"))
    }
}
