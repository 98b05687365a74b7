/*
 * Drives the chat screen opened from an article through AppDriver against a local ChatStubServer.
 * It checks the quick actions on the quoted article text and the four buttons under a reply. Each
 * test first calls openChatFromArticle4, which wipes stored chats, points the chat.api.url system
 * property at the stub and only then builds the driver, so the app starts with the stub's address.
 * tearDown undoes all three steps. The reply buttons are reached by index: 0 speaks, 1 copies, 2
 * shares and 3 rates.
 */
package com.soldezo

import android.content.ClipboardManager
import android.content.Intent
import android.speech.tts.TextToSpeech
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.soldezo.data.Chat.ChatRepository
import com.soldezo.stubs.ChatStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** The chat's quick actions on quoted text and its reply actions. */
@RunWith(RobolectricTestRunner::class)
class ChatActionsTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server,
     * which tearDown closes.
     */
    private val server = ChatStubServer(0)
    /**
     * tearDown calls app.close unconditionally, so every test must call openChatFromArticle4
     * before it ends.
     */
    private lateinit var app: AppDriver
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        app.close()
        server.close()
        System.clearProperty("chat.api.url")
    }

    private fun openChatFromArticle4() {
        // Without this wipe, messages from earlier tests would load into the chat, and the reply
        // lookups below could match them instead of this test's exchange.
        runBlocking { ChatRepository(context).clearAllChats() }
        System.setProperty("chat.api.url", server.baseUrl())
        app = AppDriver(AppDriver.articleIntent(2, 3, 4, "The Republic"))
        app.click("Chat Assist")
    }

    @Test
    fun chatAssistQuotesTheArticleAndASuggestionAsksAboutIt() {
        openChatFromArticle4()
        assertTrue(app.hasText("I'd like to discuss this text."))
        assertTrue(app.hasText("4. Declaration of the Republic", substring = true))
        app.click("Summarize this")
        assertTrue(app.waitFor { app.hasText("You asked: Summarize this:", substring = true) })
    }

    @Test
    fun aReplyIsReadAloudCopiedSharedAndRated() {
        openChatFromArticle4()
        app.type("Is there a State religion?")
        app.click("➤")
        assertTrue(app.waitFor { app.hasText("You asked: Is there a State religion?", substring = true) })
        // The stored reply keeps its Markdown bold markers while the screen shows it rendered, so
        // speech, clipboard and share are all checked against this raw form.
        val reply = "**You asked:** Is there a State religion?"

        app.click("Action", index = 0)
        // ShadowTextToSpeech keeps the most recently created engine, which is the one the speak
        // action just made.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertTrue(tts.lastSpokenText.startsWith(reply))
        assertEquals("one player bar", 1, app.texts().count { it == "Play or pause" })
        assertTrue("the conversation stays in sight", app.nodes().any { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("You asked:") } &&
                node.boundsInWindow.height > 0
        })
        app.click("Close")
        assertTrue("close stops speech", tts.isStopped)
        assertFalse(app.hasText("Play or pause"))

        app.click("Action", index = 1)
        // Both the clipboard service and its primary clip must exist after the copy action, or the
        // !! fails the test.
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertTrue(clip.getItemAt(0).text.startsWith(reply))

        app.click("Action", index = 2)
        val chooser = shadowOf(context).nextStartedActivity
        // The share chooser wraps the actual send intent in EXTRA_INTENT, so the text is read from
        // that inner intent.
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(reply))

        app.click("Action", index = 3)
        // Rating opens a feedback form with an optional details field, and Submit must dismiss it.
        assertTrue(app.hasText("Additional details (optional)"))
        app.click("Submit")
        assertFalse(app.hasText("Additional details (optional)"))
    }

    @Test
    fun theBetaChipShowsTheDisclaimer() {
        openChatFromArticle4()
        app.click("BETA")
        assertTrue(app.hasText("Beta Feature Disclaimer"))
        app.click("Got it")
        assertFalse(app.hasText("Beta Feature Disclaimer"))
    }
}
