/*
 * Flattens sections, parts and contents into triples, keeps those whose text passes the filter,
 * and returns one at a random position. It returns null when the input is missing, when nothing
 * survives filtering, or when picking fails.
 */
package com.soldezo.helper

import com.soldezo.data.Content
import com.soldezo.data.Part
import com.soldezo.data.Sections

fun pickDailyRandomContent(allData: List<Sections>?): Triple<Sections, Part, Content>? {
    if (allData.isNullOrEmpty()) {
        println("Input data is null or empty")
        return null
    }

    val validContent = allData.flatMap { sections ->
        sections.part.orEmpty().flatMap { part ->
            part.content.orEmpty().filter { content ->
                val contentText = content.content.orEmpty().lowercase()
                // A text that is only "nan" (an empty cell) is dropped; "/n" is a substring check on
                // the lowercased text, so any text containing it anywhere is dropped.
                contentText.isNotEmpty() &&
                        contentText.trim() != "nan" &&
                        !contentText.contains("/n") &&
                        contentText.trim().isNotEmpty()
            }.map { validContent ->
                Triple(sections, part, validContent)
            }
        }
    }
    if (validContent.isEmpty()) {
        println("No valid content available after filtering")
        return null
    }

    // Orders the triples by text length, shortest first, before an index is taken.
    val sortedContent = validContent.sortedBy { it.third.content?.length ?: 0 }

    return try {
        // The seed is never negative, so the modulo lands from 0 to size - 1; with 7 items and
        // seed 20, index 6 picks the longest text.
        val randomIndex = Math.abs(generateSeed()) % sortedContent.size
        sortedContent.getOrNull(randomIndex)
    } catch (e: Exception) {
        println("Error generating random content: ${e.message}")
        null
    }
}

/**
 * Returns a value from 0 up to Int.MAX_VALUE, drawn fresh from Math.random on each call.
 */
fun generateSeed(): Int { return (Math.random() * Int.MAX_VALUE).toInt() }
