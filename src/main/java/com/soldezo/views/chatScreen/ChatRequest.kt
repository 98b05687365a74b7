/*
 * Holds a conversation's messages; toApiRequestFormat returns that same list as it is.
 */
package com.soldezo.views.chatScreen

import com.soldezo.data.Chat.ConversationMessage

data class ChatRequest(
    val conversation: List<ConversationMessage>,
) {
    fun toApiRequestFormat(): List<ConversationMessage> {
        return conversation
    }
}
