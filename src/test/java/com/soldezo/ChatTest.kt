/*
 * Covers the main chat screen end to end through AppDriver against ChatStubServer, and also checks
 * ChatViewModel and the Markdown helpers directly. setUp wipes stored chats, sets chat.api.url to
 * the stub's base URL before the app starts, and opens the Chat tab. tearDown closes the driver
 * and the server and clears the property. Several tests read ChatRepository directly to check what
 * the screen stored. Others call view-model or formatting functions with no UI at all.
 */
package com.soldezo

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.soldezo.data.Chat.Chat
import com.soldezo.data.Chat.ChatRepository
import com.soldezo.stubs.ChatStubServer
import com.soldezo.data.Chat.ConversationMessage
import com.soldezo.data.Chat.MessagePart
import com.soldezo.views.chatScreen.ChatViewModel
import com.soldezo.views.chatScreen.htmlToMarkdown
import com.soldezo.views.chatScreen.parseMarkdownToAnnotatedString
import com.soldezo.views.chatScreen.sendChatMessage
import com.soldezo.views.chatScreen.stripJsonValues
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val server = ChatStubServer(0)
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        // clearAllChats suspends, so runBlocking makes the wipe finish before the app starts and
        // loads its saved history.
        runBlocking { ChatRepository(RuntimeEnvironment.getApplication()).clearAllChats() }
        System.setProperty("chat.api.url", server.baseUrl())
        app = AppDriver()
        app.click("Chat")
    }

    @After
    fun tearDown() {
        app.close()
        server.close()
        System.clearProperty("chat.api.url")
    }

    /**
     * Waits until some node exposes SetText, meaning the input field is composed, so type has a
     * field to act on.
     */
    private fun send(text: String) {
        app.waitFor { app.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        app.type(text)
        app.click("➤")
    }

    @Test
    fun aMessageGetsTheServersReplyAndBothAreStoredForTheNextVisit() {
        send("What is article 8?")
        assertTrue(app.texts().toString(), app.waitFor { app.hasText("You asked: What is article 8?", substring = true) })
        val stored = runBlocking { ChatRepository(RuntimeEnvironment.getApplication()).getAllChats() }
        // The last two stored rows are the question and then the reply. Index size - 2 picks the
        // question, whose isUserMessage flag must be true.
        assertEquals(listOf("What is article 8?", true), stored[stored.size - 2].let { listOf(it.message, it.isUserMessage) })
        assertTrue(stored.last().message.startsWith("**You asked:** What is article 8?"))
        // A fresh driver must show the exchange again, which proves it comes back from storage and
        // not from the old screen's memory.
        app.close()
        app = AppDriver()
        app.click("Chat")
        assertTrue(app.texts().toString(), app.waitFor { app.hasText("You asked: What is article 8?", substring = true) })
    }

    @Test
    fun aFailedReplyShowsTheBannerAndRetrySucceeds() {
        // While the stub is set to fail, the send fails and Retry appears. The stub is switched
        // back before Retry is clicked so that the resend succeeds.
        server.setFailing(true)
        send("Hello")
        assertTrue(app.waitFor { app.hasText("Retry") })
        server.setFailing(false)
        app.click("Retry")
        assertTrue(app.waitFor { app.hasText("You asked: Hello", substring = true) })
    }

    @Test
    fun everyFifthMessageOfAFreeUserOpensThePremiumSheet() {
        // Questions 0 to 3 make four sends with no sheet shown. The fifth send is the one that
        // must open the premium sheet.
        repeat(4) { send("Question $it") }
        assertFalse(app.hasText("Upgrade to Premium"))
        send("Question 5")
        assertTrue(app.hasText("Upgrade to Premium"))
    }

    @Test
    fun theInputStopsAt500Characters() {
        // Input over 500 characters is refused whole rather than cut. After the 501-character
        // attempt, the field still shows exactly the 500 b's typed before it.
        app.type("a".repeat(600))
        app.type("b".repeat(500))
        assertTrue(app.hasText("b".repeat(500)))
        app.type("c".repeat(501))
        assertTrue(app.hasText("b".repeat(500)))
    }

    @Test
    fun onlyTheLastTenTurnsAreSentAndTheReplyIsKeptWrappedInJson() = runBlocking {
        // Fifteen user turns, 0 to 14, are queued. The stub's reply echoes the newest turn and
        // reports that 10 turns arrived, so only turns 5 to 14 were sent.
        val model = ChatViewModel(RuntimeEnvironment.getApplication())
        repeat(15) { model.conversationHistory.add(ConversationMessage("user", listOf(MessagePart("turn $it")))) }
        val reply = model.sendChatMessage(RuntimeEnvironment.getApplication())
        assertEquals("**You asked:** turn 14\n\nThis reply answers question 10 of the 10 turns sent.", reply.aiResponse)
        // The reply is appended to the history as a JSON object with an aiResponse key rather than
        // as plain text.
        assertEquals(JSONObject().put("aiResponse", reply.aiResponse).toString(), model.conversationHistory.last().text)
    }

    @Test
    fun clearEmptiesTheConversation() {
        send("Anything to clear?")
        assertTrue(app.waitFor { app.hasText("You asked: Anything to clear?", substring = true) })
        app.click("Clear chat")
        // The empty-state prompt returns and the repository count drops to zero, so Clear chat
        // empties both the screen and the store.
        assertTrue(app.waitFor { app.hasText("Ask about the Constitution") })
        assertEquals(0, runBlocking { ChatRepository(RuntimeEnvironment.getApplication()).getAllChats() }.size)
    }

    @Test
    fun aLongConversationScrolledUpShowsTheScrollToLatestButton() {
        // Sixty rows are saved with even indices as user messages and with ascending timestamps,
        // so Message 59 is the newest one shown when the chat opens.
        runBlocking { repeat(60) { ChatRepository(RuntimeEnvironment.getApplication()).saveChat(Chat("$it", "Message $it", it % 2 == 0, it.toLong())) } }
        app.close()
        app = AppDriver()
        app.click("Chat")
        assertTrue(app.waitFor { app.hasText("Message 59") })
        // Invoking the list's own ScrollToIndex action with 0 jumps to the oldest message, far
        // from the bottom, which should bring up the Scroll to latest button.
        app.nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action?.invoke(0)
        app.idle()
        assertTrue(app.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Scroll to latest") && it.boundsInWindow.height > 0 })
    }

    @Test
    fun aReplysMarkdownKeepsItsLinksAndMidLineHashes() {
        // The three helpers are chained. The link keeps only its text, and its target becomes a
        // single URL annotation. The mid-line hash stays literal rather than being read as a
        // heading.
        val text = parseMarkdownToAnnotatedString(stripJsonValues(htmlToMarkdown("See [here](https://example.org) on issue #5")))
        assertEquals("See here on issue #5", text.text)
        assertEquals("https://example.org", text.getStringAnnotations("URL", 0, text.length).single().item)
    }

    @Test
    fun aQuoteFollowsTheInputAndAQuickActionIsMarked() {
        val model = ChatViewModel(RuntimeEnvironment.getApplication())
        // The input is trimmed, so " Explain " becomes Explain, then followed by a space, a blank
        // line and the quote. A quick action adds a colon after the input. A blank quote leaves
        // only the trimmed input.
        assertEquals("Explain \n\nQuoted", model.formatMessageWithQuote(" Explain ", "Quoted"))
        assertEquals("Explain: \n\nQuoted", model.formatMessageWithQuote("Explain", "Quoted", isQuickAction = true))
        assertEquals("Explain", model.formatMessageWithQuote(" Explain", "  "))
    }
}
