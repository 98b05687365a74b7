package com.soldezo.data

import java.util.Date
import java.util.UUID

/** A bookmarked article; id keys it in lists and in the store. */
data class Bookmark(
    val contentId: Int,
    val partId: Int,
    val sectionId: Int,
    val id: String = UUID.randomUUID().toString(),
    val dateAdded: Date = Date()
)
