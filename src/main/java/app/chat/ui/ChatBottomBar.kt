/*
 * Composes the chat screen's bottom area: an error banner with a retry button, shown only while
 * showError is true, above the message input bar. Every piece of state arrives as a shared State
 * or MutableState, so writes made here, such as clearing the draft, counting sends or disabling
 * input, are seen by every other holder of the same objects. A send runs in a fixed order: check
 * the draft is not blank, disable input, build the message with its quote, clear the field, count
 * it, possibly show the premium prompt, and then send and re-enable input in a coroutine on the
 * given scope.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import com.soldezo.views.chatScreen.ChatInputBar
import com.soldezo.views.chatScreen.ChatViewModel
import com.soldezo.views.chatScreen.ErrorMessageWithRetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * State holders are read through .value inside invoke, so changes to them recompose this content.
 */
internal class ChatBottomBar(
    private val viewModel: ChatViewModel,
    private val focusManager: FocusManager,
    private val onShowPremium: () -> Unit,
    private val scope: CoroutineScope,
    private val showError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val inputText: MutableState<String>,
    private val inputEnabled: MutableState<Boolean>,
    private val quotedText: MutableState<String?>,
    private val messageCount: MutableState<Int>,
    private val isLoading: State<Boolean>,
    private val suggestions: MutableState<List<String>>
) {
    /**
     * Nothing is remembered inside this function, so all state lasts only through the holders
     * passed to the constructor.
     */
    @Composable
    operator fun invoke() {
        // Children stack top to bottom, so the banner, when present, sits directly above the input
        // bar.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Error handling UI
            if (showError.value) {
                // The banner flag and message are cleared before loadMessages runs, so the banner
                // stays hidden unless showError is set again.
                ErrorMessageWithRetry(
                    onRetry = {
                        showError.value = false
                        errorMessage.value = ""
                        viewModel.loadMessages() // Retry loading messages
                    }
                )
            }

            // The bar is a controlled field: it shows inputText and each edit writes back to it,
            // so the draft lives in the shared state and survives this class being rebuilt. The
            // quote shown as the hint is cleared only by onClearQuote, and a send reads quotedText
            // without resetting it here. If the scope is cancelled, or sendMessage throws, before
            // the coroutine's last line, inputEnabled is not set back to true by this code.
            ChatInputBar(
                value = inputText.value,
                onValueChange = { inputText.value = it },
                onSend = {
                    if (inputText.value.isNotBlank()) {
                        // Whitespace-only input does nothing here: focus, counter and sending
                        // state stay unchanged.
                        focusManager.clearFocus(true)
                        // inputEnabled is false from here until the launched coroutine finishes, at
                        // least 350 ms later.
                        inputEnabled.value = false // Prevent multiple sends

                        // Format message with quote if present
                        val formattedMessage = viewModel.formatMessageWithQuote(inputText.value, quotedText.value)

                        // The text was already captured in formattedMessage, so clearing the field
                        // does not change what gets sent.
                        inputText.value = "" // Clear input immediately
                        // Counts only non-blank sends.
                        messageCount.value++ // Increment message count
                        
                        // Invoke the callback every 5 messages
                        if (messageCount.value % 5 == 0) {
                            // Runs on counts 5, 10, 15 and so on; counts 1 to 4 skip it.
                            onShowPremium()
                        }

                        // Use coroutine scope for non-blocking message sending
                        scope.launch {
                            // Short delay before sending
                            kotlinx.coroutines.delay(50)

                            // Send formatted message
                            viewModel.sendMessage(formattedMessage)

                            // Re-enable sending after a short delay
                            kotlinx.coroutines.delay(300)
                            // Reached only after sendMessage returns and both delays have passed.
                            inputEnabled.value = true
                        }
                    }
                },
                loading = isLoading.value,
                hint = quotedText.value,
                suggestions = suggestions.value,
                onClearQuote = { quotedText.value = null },
                viewModel = viewModel,
                enabled = inputEnabled.value
            )
        }
    }
}
