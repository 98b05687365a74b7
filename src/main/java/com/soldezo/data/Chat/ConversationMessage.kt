/*
 * Holds a role and its message parts, and text reads only the first part's text.
 */
package com.soldezo.data.Chat

data class ConversationMessage(
    val role: String,
    val parts: List<MessagePart>
) {
    val text: String
        get() = parts.firstOrNull()?.text ?: ""
}
