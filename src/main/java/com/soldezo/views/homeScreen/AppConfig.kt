/*
 * Holds the fixed list of Home items, each pairing icon, title and subtitle resources with the
 * screen it opens.
 */
package com.soldezo.views.homeScreen

import com.soldezo.R
import com.soldezo.Screen

/** The Home screen's list: each item opens its destination; a file-backed one names its asset. */
object AppConfig {
    /**
     * List order is the order in which HomeScreen shows the items; only the two section entries
     * carry an asset name.
     */
    val homeScreenItems: List<HomeScreenListItem> = listOf(
        HomeScreenListItem(R.drawable.ic_book, R.string.chapter_title, R.string.chapter_subtitle,
            Screen.Sections(R.string.chapter_title, "constitution_en"), "constitution_en"),
        HomeScreenListItem(R.drawable.ic_law, R.string.schedule_title, R.string.schedule_subtitle,
            Screen.Sections(R.string.schedule_title, "schedules_en"), "schedules_en"),
        HomeScreenListItem(R.drawable.ic_court, R.string.preamble_title, R.string.preamble_subtitle,
            Screen.PreambleView),
        HomeScreenListItem(R.drawable.ic_search, R.string.search_title, R.string.search_subtitle,
            Screen.SearchView)
    )
}
