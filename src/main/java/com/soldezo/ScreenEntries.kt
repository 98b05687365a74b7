package com.soldezo

/** The object instances among T's direct sealed subclasses. */
inline fun <reified T : Any> sealedEntries(): List<T> =
    T::class.sealedSubclasses.mapNotNull { it.objectInstance }

/** The bottom bar's tabs, in the bar's order. */
val tabScreens: List<Screen> = listOf(Screen.TabHome, Screen.TabBookmark, Screen.TabNotes)
