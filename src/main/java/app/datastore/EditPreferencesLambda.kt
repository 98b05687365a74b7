/*
 * Turns the given preferences into a mutable copy, runs the suspending edit block on it, and
 * returns that copy.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun editPreferences(preferences: Preferences, block: suspend MutablePreferences.() -> Unit): MutablePreferences = preferences
    .toMutablePreferences()
    .apply { block() }
