/*
 * Creates a Preferences DataStore in a file named search_history, reachable from any Application,
 * plus the string key for stored history.
 */
package com.soldezo.views.searchScreen

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferencesDataStore delegate keeps one DataStore per process for this name.
 */
internal val Application.dataStore: DataStore<Preferences> by preferencesDataStore(name = "search_history")

internal val searchHistoryKey = stringPreferencesKey("search_history")
