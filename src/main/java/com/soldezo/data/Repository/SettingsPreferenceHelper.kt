package com.soldezo.data.Repository

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.readingSettings by preferencesDataStore(name = "reading_settings")

/** The reader's stored text settings; each getter gives its default until one is saved. */
object SettingsPreferenceHelper {
    private val FONT_SIZE = floatPreferencesKey("font_size")
    private val LINE_HEIGHT = floatPreferencesKey("line_height")
    private val LETTER_SPACING = floatPreferencesKey("letter_spacing")
    private val FONT_INDEX = intPreferencesKey("font_index")
    private val SHOW_ARABIC = booleanPreferencesKey("show_arabic")

    fun getFontSize(context: Context): Flow<Float> = read(context, FONT_SIZE, 20f)
    fun getLineHeight(context: Context): Flow<Float> = read(context, LINE_HEIGHT, 1.5f)
    fun getLetterSpacing(context: Context): Flow<Float> = read(context, LETTER_SPACING, 0f)
    fun getFontIndex(context: Context): Flow<Int> = read(context, FONT_INDEX, 0)
    fun getShowArabic(context: Context): Flow<Boolean> = read(context, SHOW_ARABIC, true)

    suspend fun setFontSize(context: Context, value: Float) = write(context, FONT_SIZE, value)
    suspend fun setLineHeight(context: Context, value: Float) = write(context, LINE_HEIGHT, value)
    suspend fun setLetterSpacing(context: Context, value: Float) = write(context, LETTER_SPACING, value)
    suspend fun setFontIndex(context: Context, value: Int) = write(context, FONT_INDEX, value)
    suspend fun setShowArabic(context: Context, value: Boolean) = write(context, SHOW_ARABIC, value)

    private fun <T> read(context: Context, key: Preferences.Key<T>, default: T): Flow<T> =
        context.applicationContext.readingSettings.data.map { it[key] ?: default }

    private suspend fun <T> write(context: Context, key: Preferences.Key<T>, value: T) {
        context.applicationContext.readingSettings.edit { it[key] = value }
    }
}
