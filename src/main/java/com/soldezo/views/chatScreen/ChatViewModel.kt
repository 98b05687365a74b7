package com.soldezo.views.chatScreen

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.ui.ClearChatHistoryAction
import app.chat.ui.LoadChatHistoryAction
import app.chat.ui.SendChatMessageAction
import com.soldezo.data.Chat.Chat
import com.soldezo.data.Chat.ChatRepository
import com.soldezo.data.Chat.ConversationMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel(val context: Context) : ViewModel() {

    private val repository = ChatRepository(context)

    private val apiService: ChatApiService = ChatApiService.create()

    private val _loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _chatMessages = MutableStateFlow<List<Chat>>(emptyList())
    val chatMessages: StateFlow<List<Chat>> = _chatMessages.asStateFlow()

    private val conversationHistory = mutableListOf<ConversationMessage>()

    init {
        // History loads once, when the view model is created.
        viewModelScope.launch(block = LoadChatHistoryAction(this@ChatViewModel))
    }

    // Runs the API request on the IO dispatcher
    private suspend fun sendChatRequest(context: Context) =
        withContext(Dispatchers.IO, SendChatRequestTask(this, context))

    fun clearChatHistory() {
        viewModelScope.launch(block = ClearChatHistoryAction(this@ChatViewModel))
    }

    fun clearError() {
        _error.value = null
    }

    /**
     * Null and blank quotes both fall back to the trimmed input alone. Only the input is trimmed,
     * not the quote. Example: input " hi " with quote "Q" gives "hi \n\nQ", or "hi: \n\nQ" as a
     * quick action.
     */
    fun formatMessageWithQuote(
        userInput: String,
        quoteText: String?,
        isQuickAction: Boolean = false
    ): String {
        val quoted = quoteText ?: ""
        return when {
            quoted.isNotBlank() -> {
                if (isQuickAction) {
                    "${userInput.trim()}: \n\n$quoted"
                } else {
                    "${userInput.trim()} \n\n$quoted"
                }
            }
            else -> userInput.trim()
        }
    }

    fun sendMessage(userMessage: String, addToHistory: Boolean = true) {
        // Blank messages return here, before the keyboard is touched or a request is launched.
        if (userMessage.isBlank()) return

        try {
            // The keyboard is hidden only when the context is an Activity; any other context skips
            // this step.
            val activity = context as? Activity
            activity?.let {
                val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(it.window.decorView.windowToken, 0)
            }
        } catch (e: Exception) {
            // A failure to hide the keyboard is only logged, so the message is still sent.
            Log.e("ChatViewModel", "Failed to close keyboard: ${e.message}")
        }

        viewModelScope.launch(block = SendChatMessageAction(userMessage, addToHistory, this@ChatViewModel))
    }
}
