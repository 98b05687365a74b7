/*
 * Applies a suspending transform to preferences and freezes the object it returns, which must be a
 * MutablePreferences or the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun freezePreferences(preferences: Preferences, block: suspend (Preferences) -> Preferences): Preferences = block(preferences).apply {
    (this as MutablePreferences).freeze()
}
