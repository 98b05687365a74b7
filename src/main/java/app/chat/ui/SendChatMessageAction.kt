/*
 * Handles one chat turn through the view model. When the text is a new user message, it is saved,
 * appended to the conversation history and shown. The whole history is then sent, and the reply is
 * saved and appended to the shown list. The loading flag is set true just before the request and
 * reset after success, or after any non-cancellation failure, which also sets an error message.
 */
package app.chat.ui

import android.util.Log
import com.soldezo.data.Chat.Chat
import com.soldezo.data.Chat.ConversationMessage
import com.soldezo.data.Chat.MessagePart
import com.soldezo.views.chatScreen.ChatViewModel
import kotlin.coroutines.cancellation.CancellationException

internal class SendChatMessageAction(
    private val text: String,
    private val isUserMessage: Boolean,
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        try {
            val userMessage = Chat(message = text, isUserMessage = true)
            // Only a new user message is saved and added; otherwise the existing history is resent
            if (isUserMessage) {
                viewModel.repository.saveChat(userMessage)

                // Add user message to conversation history
                viewModel.conversationHistory.add(ConversationMessage("user", listOf(MessagePart(text))))

                // Assigns a new list instead of changing the old one, so the state holder receives
                // a fresh value.
                viewModel.mutableChatMessages.value = viewModel.mutableChatMessages.value + userMessage
            }

            // Debug: Print the full conversation history
            Log.d("ChatViewModel", "Conversation history size: ${viewModel.conversationHistory.size}")
            println("Full conversation history:")
            // Each entry prints at most 100 characters, with ... added when the text is longer; a
            // 250-character text prints its first 100 characters, then ...
            viewModel.conversationHistory.forEachIndexed { index, message ->
                println("[$index] ${message.role}: ${message.text.take(100)}${if (message.text.length > 100) "..." else ""}")
            }

            viewModel.mutableLoading.value = true
            
            val apiResponse = viewModel.sendChatRequest(viewModel.context)
            val aiResponse = apiResponse.aiResponse
            val aiMessage = Chat(message = aiResponse, isUserMessage = false)

            viewModel.repository.saveChat(aiMessage)
            viewModel.mutableChatMessages.value = viewModel.mutableChatMessages.value + aiMessage

            viewModel.mutableLoading.value = false

        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still propagates to the
            // caller.
            throw e
        } catch (e: Exception) {
            viewModel.mutableError.value = "Failed to send message: ${e.message}"
            viewModel.mutableLoading.value = false
        }
    }
}
