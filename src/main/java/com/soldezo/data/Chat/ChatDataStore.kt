package com.soldezo.data.Chat

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The chat history's store. */
val Context.chatDataStore: DataStore<Preferences> by preferencesDataStore(name = "chat_history")
