/*
 * Wipes the saved chats, the shown messages and the conversation history, and reports any failure
 * as an error message.
 */
package app.chat.ui

import com.soldezo.views.chatScreen.ChatViewModel

internal class ClearChatHistoryAction(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        try {
            // If this throws, the two in-memory clears below are skipped.
            viewModel.repository.clearAllChats()
            viewModel.mutableChatMessages.value = emptyList()
            viewModel.conversationHistory.clear()
        } catch (e: Exception) {
            viewModel.mutableError.value = "Failed to clear chat history: ${e.message}"
        }
    }
}
