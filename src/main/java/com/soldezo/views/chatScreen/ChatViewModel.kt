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

class ChatViewModel(context: Context) : ViewModel() {

    /** The application's context: the view model outlives the screen's activity. */
    val context: Context = context.applicationContext

    internal val repository = ChatRepository(this.context)

    internal val apiService: ChatApiService = ChatApiService.create()

    internal val mutableLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    internal val mutableError = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = mutableError.asStateFlow()

    internal val mutableChatMessages = MutableStateFlow<List<Chat>>(emptyList())
    val chatMessages: StateFlow<List<Chat>> = mutableChatMessages.asStateFlow()

    internal val conversationHistory = mutableListOf<ConversationMessage>()

    init {
        // History loads once, when the view model is created.
        viewModelScope.launch { LoadChatHistoryAction(this@ChatViewModel)() }
    }

    // Runs the API request on the IO dispatcher
    internal suspend fun sendChatRequest(context: Context) =
        withContext(Dispatchers.IO, SendChatRequestTask(this, context))

    fun clearChatHistory() {
        viewModelScope.launch { ClearChatHistoryAction(this@ChatViewModel)() }
    }

    fun clearError() {
        mutableError.value = null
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
            // The keyboard is hidden only when the context is an Activity. The view model keeps the
            // application's, so this step is skipped; the send paths clear focus themselves.
            val activity = context as? Activity
            activity?.let {
                val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(it.window.decorView.windowToken, 0)
            }
        } catch (e: Exception) {
            // A failure to hide the keyboard is only logged, so the message is still sent.
            Log.e("ChatViewModel", "Failed to close keyboard: ${e.message}")
        }

        viewModelScope.launch { SendChatMessageAction(userMessage, addToHistory, this@ChatViewModel)() }
    }

    /** Sends the conversation again as it stands, for a reply that failed. */
    fun loadMessages() {
        viewModelScope.launch { SendChatMessageAction("", false, this@ChatViewModel)() }
    }

    private val mutableSuggestionIndicator = MutableStateFlow(false)

    /** True once a quick action on the quoted text has been sent. */
    val suggestionIndicator: StateFlow<Boolean> = mutableSuggestionIndicator.asStateFlow()

    fun setSuggestionIndicator(value: Boolean) {
        mutableSuggestionIndicator.value = value
    }

    /** Sends a quick action on the quoted text. */
    fun applySuggestion(query: String, quoteText: String?) {
        sendMessage(formatMessageWithQuote(query, quoteText, isQuickAction = true))
    }
}
