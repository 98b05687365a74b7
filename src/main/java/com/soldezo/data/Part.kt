/*
 * Groups Content entries under a title and an optional heading.
 */
package com.soldezo.data

data class Part (
    val id: Int,
    var heading: String = "",
    val title: String,
    var content: List<Content> = emptyList()
)
