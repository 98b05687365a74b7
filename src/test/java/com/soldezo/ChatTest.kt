package com.soldezo

import com.soldezo.data.Chat.ChatRepository
import com.soldezo.stubs.ChatStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

    private fun send(text: String) {
        app.type(text)
        app.click("➤")
    }

    @Test
    fun aMessageGetsTheServersReplyAndBothAreStored() {
        send("What is article 8?")
        assertTrue(app.texts().toString(), app.waitFor { app.hasText("You asked: What is article 8?", substring = true) })
        val stored = runBlocking { ChatRepository(RuntimeEnvironment.getApplication()).getAllChats() }
        assertEquals(listOf("What is article 8?", true), stored[stored.size - 2].let { listOf(it.message, it.isUserMessage) })
        assertTrue(stored.last().message.startsWith("**You asked:** What is article 8?"))
    }

    @Test
    fun aFailedReplyShowsTheBannerAndRetrySucceeds() {
        server.setFailing(true)
        send("Hello")
        assertTrue(app.waitFor { app.hasText("Retry") })
        server.setFailing(false)
        app.click("Retry")
        assertTrue(app.waitFor { app.hasText("You asked: Hello", substring = true) })
    }
}
