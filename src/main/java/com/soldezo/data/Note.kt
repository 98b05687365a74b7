package com.soldezo.data

import java.util.Date

/** A note on an article; the store gives it its id when it is first saved. */
data class Note(
    val id: Int?,
    val partId: Int,
    val contentId: Int,
    val sectionId: Int,
    val dateAdded: Date,
    val text: String
)
