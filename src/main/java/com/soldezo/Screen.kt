/*
 * Declares the app's serializable navigation destinations as a sealed hierarchy, so each
 * destination and its arguments can be serialized. Tab objects and Chat pass a label and drawable;
 * the other destinations leave both null.
 */
package com.soldezo

import kotlinx.serialization.Serializable

@Serializable
sealed class Screen(var name: String? = null, var icon: Int? = null) {
    @Serializable
    data object TabHome: Screen("Home", R.drawable.home)

    @Serializable
    data object TabBookmark: Screen("Bookmark", R.drawable.bookmark_filled)

    @Serializable
    data object TabNotes: Screen("Notes", R.drawable.notes_filled)

    @Serializable
    data class Chat(
        val optionalText: String? = null
    ): Screen("Chat", R.drawable.chat_filled)

    /**
     * title is an Int resource value, unlike Content's String sectionTitle.
     */
    @Serializable
    data class Sections(val title: Int
        , val fileName: String)
        : Screen()

    @Serializable
    data object PreambleView: Screen()

    @Serializable
    data object SearchView: Screen()

    @Serializable
    data class Content(val sectionTitle: String, val sectionId : Int, val partId: Int, val contentId : Int, val searchTerm: String): Screen()

    companion object {
        /**
         * Computed on first access, then reused.
         */
        val entries: List<Screen> by lazy { sealedEntries<Screen>() }
    }

}
