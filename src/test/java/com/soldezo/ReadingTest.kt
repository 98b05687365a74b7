package com.soldezo

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Chapters, parts and the preamble (J2, J3); an article from a deep link (J4, J16). */
@RunWith(RobolectricTestRunner::class)
class ReadingTest {
    private var app: AppDriver? = null

    @After
    fun tearDown() {
        app?.close()
    }

    private fun deepLink(vararg extras: Pair<String, String>) =
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply { extras.forEach { (k, v) -> putExtra(k, v) } }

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
        val app = AppDriver(deepLink("sectionId" to "3", "partId" to "6", "contentId" to "35", "sectionTileKey" to "The Bill of Rights")).also { app = it }
        assertTrue(app.hasText("35. Access to information"))
        assertFalse("the list did not scroll", app.hasText("19. Rights and fundamental freedoms"))
    }

    @Test
    fun aDeepLinkToASectionTheDataLacksShowsNoArticle() {
        val app = AppDriver(deepLink("sectionId" to "999", "partId" to "1", "contentId" to "1")).also { app = it }
        assertFalse(app.hasText("Share"))
    }
}
