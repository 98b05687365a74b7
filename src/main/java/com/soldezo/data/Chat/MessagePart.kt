/*
 * Holds one piece of message text as an immutable data class.
 */
package com.soldezo.data.Chat

data class MessagePart(val text: String)
