/*
 * Describes a section by its id, title, headings and list of parts.
 */
package com.soldezo.data

data class Sections(val id: Int, val title: String, val heading: String, val headingArabic: String? = "", var part: List<Part> = listOf())
