/*
 * Tracks, per section title, whether that section is visible. The map sits in Compose state so
 * readers recompose on change, and titles never toggled count as hidden.
 */
package com.soldezo.views.sectionScreen

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class SectionViewModel : ViewModel() {

    private val sectionVisibilityState = mutableStateOf<Map<String, Boolean>>(emptyMap())

    val sectionVisibility: State<Map<String, Boolean>>
        get() = sectionVisibilityState

    fun getVisibilityForSection(sectionTitle: String): Boolean {
        return sectionVisibilityState.value[sectionTitle] ?: false
    }

    fun toggleVisibility(sectionTitle: String) {
        // A new map is assigned rather than edited in place, since State only reports a replaced
        // value; the first toggle of a title sets true, the next false.
        val updatedMap = sectionVisibilityState.value.toMutableMap()
        updatedMap[sectionTitle] = !(updatedMap[sectionTitle] ?: false)
        sectionVisibilityState.value = updatedMap
    }
}
