/*
 * Wraps the text of a single AI reply.
 */
package com.soldezo.data.Chat

data class ChatResponse(
    val aiResponse: String
)
