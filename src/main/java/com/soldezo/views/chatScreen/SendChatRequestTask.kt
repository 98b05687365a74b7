/*
 * Implements a suspending function type that takes a CoroutineScope and returns the view model's
 * sendChatMessage result for the held Context; the scope argument is ignored.
 */
package com.soldezo.views.chatScreen

import android.content.Context
import com.soldezo.data.Chat.ChatResponse
import kotlinx.coroutines.CoroutineScope

/** Sends the conversation to the chat server (see sendChatMessage). */
class SendChatRequestTask(
    private val viewModel: ChatViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> ChatResponse {
    override suspend fun invoke(p1: CoroutineScope): ChatResponse = viewModel.sendChatMessage(context)
}
