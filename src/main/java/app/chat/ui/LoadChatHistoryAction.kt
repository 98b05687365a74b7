/*
 * Loads every stored chat and publishes it as the shown message list. It then rebuilds the
 * conversation history from the same list, giving user chats the role user and all others the role
 * model. Cancellation is rethrown, and any other failure only sets an error message.
 */
package app.chat.ui

import com.soldezo.data.Chat.ConversationMessage
import com.soldezo.data.Chat.MessagePart
import com.soldezo.views.chatScreen.ChatViewModel
import kotlin.coroutines.cancellation.CancellationException

internal class LoadChatHistoryAction(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        try {
            val chats = viewModel.repository.getAllChats()
            viewModel.mutableChatMessages.value = chats

            // The history is cleared before it is refilled, so a repeated load does not append
            // duplicates; three stored chats always give exactly three history entries.
            viewModel.conversationHistory.clear()
            for (chat in chats) {
                if (chat.isUserMessage) {
                    viewModel.conversationHistory.add(
                        ConversationMessage("user", listOf(MessagePart(chat.message)))
                    )
                } else {
                    viewModel.conversationHistory.add(
                        ConversationMessage("model", listOf(MessagePart(chat.message)))
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.mutableError.value = "Failed to load chat history"
        }
    }
}
