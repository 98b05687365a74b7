/*
 * Builds the chat input bar: a full-width background Surface with a 4 dp shadow holding a
 * ChatInputArea, plus the send button's spinner and arrow pieces. sendArrowColor and SendArrow
 * work as a pair, carrying a theme colour through a Long.
 */
package com.soldezo.views.chatScreen

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.chat.ui.ChatInputArea

/**
 * The caller owns the text and the flags. Because loading defaults to true, leaving it out passes
 * isSending = true.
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
        // Some parameters change names on the way in: hint becomes errorMessage, onClearQuote
        // becomes onExpand, and a null suggestions list becomes empty. The trailing call invokes
        // the built area at once.
        ChatInputArea(
            errorMessage = hint,
            suggestions = suggestions.orEmpty(),
            focusManager = focusManager,
            viewModel = viewModel,
            onExpand = onClearQuote,
            text = value,
            onTextChange = onValueChange,
            isSending = loading,
            isEnabled = enabled,
            onSend = onSend
        )()
    }
}

/** The send button's sending spinner: 24 dp, 2 dp stroke, in the primary colour. */
@Composable
fun SendingSpinner() {
    CircularProgressIndicator(Modifier.size(24.dp), MaterialTheme.colorScheme.primary, 2.dp)
}

/** The send arrow's colour as ARGB: onPrimary when there is text to send, dimmed otherwise. */
@Composable
fun sendArrowColor(enabled: Boolean): Long =
    (if (enabled) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant).value.toLong()

@Composable
fun SendArrow(text: String, color: Long, style: TextStyle) {
    // toULong restores the exact bits that sendArrowColor stored with toLong, so the colour comes
    // through unchanged.
    Text(text, color = Color(color.toULong()), style = style)
}
