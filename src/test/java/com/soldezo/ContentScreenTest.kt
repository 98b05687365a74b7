/*
 * Exercises the Content screen opened at article 19 of The Bill of Rights through AppDriver, then
 * calls the search and highlight helpers directly. The UI tests cover in-content search with its
 * match counter, the share text, and the font settings with their premium gate. Expected counts
 * and titles come from the bundled constitution data that getFile reads, so they change if that
 * asset changes.
 */
package com.soldezo

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.SpanStyle
import androidx.compose.runtime.mutableStateOf
import com.soldezo.data.Repository.SettingsPreferenceHelper
import com.soldezo.data.getFile
import com.soldezo.views.contentScreen.accessContentScreenFindMatches
import com.soldezo.views.contentScreen.highlightMatches
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Content screen: in-content search, share and reading settings. */
@RunWith(RobolectricTestRunner::class)
class ContentScreenTest {
    /**
     * This stays null in tests that never start the app.
     */
    private var app: AppDriver? = null
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // When no driver was opened, close is skipped and AppDriver.settle runs instead.
        app?.close() ?: AppDriver.settle()
    }

    private fun openBillOfRights() = AppDriver(AppDriver.articleIntent(3, 5, 19, "The Bill of Rights")).also { app = it }

    @Test
    fun searchInsideStepsThroughTheMatchingArticlesWithItsCounter() {
        val app = openBillOfRights()
        app.click("Search")
        app.type("right")
        // Six articles in the opened section contain "right", and the counter starts on the first
        // of them.
        assertTrue(app.texts().toString(), app.hasText("1/6"))
        app.click("Next")
        assertTrue(app.hasText("2/6"))
        app.click("Previous")
        // Two Previous presses from match 2 go past match 1, and the counter must wrap round to
        // the last match.
        app.click("Previous")
        assertTrue("wraps to the last match", app.hasText("6/6"))
    }

    @Test
    fun shareSendsTheArticleWithTheAppsLink() {
        val app = openBillOfRights()
        app.click("Share")
        val chooser = shadowOf(context).nextStartedActivity
        // The chooser wraps the send intent in EXTRA_INTENT. The shared text is the article
        // heading, a blank line and the article body, and it ends with the app's share link.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("19. Rights and fundamental freedoms\n\nThe Bill of Rights is an integral part"))
        assertTrue(text, text.endsWith("https://share.example/kenya"))
    }

    @Test
    fun aFontSizeChangeIsStoredAndALockedFontOpensThePremiumSheet() {
        val app = openBillOfRights()
        app.click("Settings")
        val slider = app.nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // SetProgress sets the slider value directly. The value 30 is then expected both in the
        // on-screen label and in stored settings.
        slider.config[SemanticsActions.SetProgress].action?.invoke(30f)
        assertTrue(app.waitFor { app.hasText("Font size: 30") })
        // The stored size is the first value of the settings Flow, compared with a 0.5 tolerance
        // because it is a float.
        assertEquals(30f, runBlocking { SettingsPreferenceHelper.getFontSize(context).first() }, 0.5f)
        // Times is a font a free user cannot pick, so tapping it opens the premium sheet instead.
        app.click("Times")
        assertTrue(app.hasText("Upgrade to Premium"))
    }

    @Test
    fun matchesAreTheArticlesContainingTheQueryIgnoringCase() {
        val section = getFile(context, "constitution_en").first { it.id == 3 }
        // The helper returns nothing and writes into these two state holders, which start empty so
        // that any change comes from the call.
        val matches = mutableStateOf<List<Any?>>(emptyList())
        val results = mutableStateOf<List<Any?>>(emptyList())
        // Matching ignores case, so EQUAL finds the Equality article. A blank query then empties
        // matches.
        accessContentScreenFindMatches(section, matches, results, "EQUAL")
        assertEquals(listOf(3), matches.value)
        assertEquals(listOf("27. Equality and freedom from discrimination"), results.value.map { (it as com.soldezo.data.Content).title })
        accessContentScreenFindMatches(section, matches, results, "  ")
        assertEquals(emptyList<Any?>(), matches.value)
    }

    @Test
    fun everyOccurrenceIsHighlighted() {
        val style = SpanStyle()
        // "Right" at 0 to 5 and "right" at 19 to 24 both get a span despite the difference in
        // case, and the text itself is unchanged.
        val text = highlightMatches("Right to life: the right", "right", style)
        assertEquals(listOf(0 to 5, 19 to 24), text.spanStyles.map { it.start to it.end })
        assertEquals("Right to life: the right", text.text)
    }
}
