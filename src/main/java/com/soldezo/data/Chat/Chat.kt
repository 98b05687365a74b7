/*
 * Holds one chat message and marks whether the user sent it.
 */
package com.soldezo.data.Chat

data class Chat(
    val id: String = System.currentTimeMillis().toString(),
    val message: String,
    val isUserMessage: Boolean,
    val timestamp: Long = System.currentTimeMillis()
)
