/*
 * Stores chats as JSON strings in a single preference string set. Saving adds a serialized entry,
 * reading parses all entries sorted by timestamp, and clearing empties the set.
 */
package com.soldezo.data.Chat

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ChatRepository(private val context: Context) {
    private val gson = Gson()

    suspend fun saveChat(chat: Chat) {
        // Reading and rewriting the set happen inside one edit, so existing entries are kept.
        context.chatDataStore.edit { preferences ->
            val currentChats = preferences[CHATS_KEY] ?: emptySet()
            val chatJson = gson.toJson(chat)
            // Because the value is a set, a chat with identical JSON is stored only once.
            preferences[CHATS_KEY] = currentChats + chatJson
        }
    }

    suspend fun getAllChats(): List<Chat> {
        // The set keeps no useful order, so the list is sorted by timestamp, and first() takes the
        // current snapshot instead of observing changes.
        return context.chatDataStore.data.map { preferences ->
            val chatsJson = preferences[CHATS_KEY] ?: emptySet()
            // Entries that fail to parse are skipped
            chatsJson.mapNotNull { json ->
                try {
                    gson.fromJson(json, Chat::class.java)
                } catch (e: Exception) {
                    null
                }
            }.sortedBy { it.timestamp }
        }.first()
    }

    suspend fun clearAllChats() {
        context.chatDataStore.edit { preferences ->
            preferences[CHATS_KEY] = emptySet()
        }
    }

    companion object {
        private val CHATS_KEY = stringSetPreferencesKey("chats")
    }
}
