package com.soldezo.views.chatScreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import chat.ChatInputBarContent

/**
 * hint is shown as the content's error message, and onClearQuote is wired to its onExpand
 * callback.
 */
@Composable
fun ChatInputBar(
    value: String,
    onValueChange: (String) -> Unit,
    onSend: () -> Unit,
    enabled: Boolean,
    hint: String? = null,
    suggestions: List<String>? = emptyList(),
    onClearQuote: () -> Unit,
    viewModel: ChatViewModel,
    loading: Boolean = true
) {
    val focusManager = LocalFocusManager.current

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.background,
        shadowElevation = 4.dp
    ) {
        // loading defaults to true, so callers that omit it get a bar shown as sending.
        ChatInputBarContent(
            errorMessage = hint,
            suggestions = suggestions,
            focusManager = focusManager,
            viewModel = viewModel,
            onExpand = onClearQuote,
            text = value,
            onTextChange = onValueChange,
            isSending = loading,
            isEnabled = enabled,
            onSend = onSend
        )
    }
}
