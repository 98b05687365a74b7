/*
 * Holds one text entry: title, body, narration and grade, each with an optional Arabic form.
 */
package com.soldezo.data

data class Content(
    val id: Int,
    val title: String,
    val titleArabic: String = "",
    var content: String ,
    val contentArabic: String = "",
    val narrated: String? = "",
    val narratedArabic: String? = "",
    var grade: String? = "",
    val gradeArabic: String? = ""
)
