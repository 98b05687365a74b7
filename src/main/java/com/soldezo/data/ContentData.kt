package com.soldezo.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import java.util.Calendar

fun getFile(context: Context, fileName:String): List<Sections> {

    try {
        val inputStream = context.assets.open("$fileName.json")
        val reader = InputStreamReader(inputStream)

        // The anonymous TypeToken keeps the List<Sections> element type, which erasure would
        // otherwise drop.
        val type = object : TypeToken<List<Sections>>() {}.type
        val sections: List<Sections> = reader.use { Gson().fromJson(it, type) }
        return sections
    } catch (e: Exception) {
        println("Error loading or decoding JSON: $e")
        // If the asset can't be opened or parsed, this returns an empty list instead of throwing.
        return emptyList()
    }
}


fun getUniqueContentForToday(context: Context, fileName: String): Triple<Sections, Part, Content>? {

    // Fixed reference date: 1 January 2024, midnight
    val startOfYear = Calendar.getInstance().apply {
        set(Calendar.YEAR, 2024)
        set(Calendar.MONTH, Calendar.JANUARY)
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // Both dates are cut to midnight, so their difference is whole days, give or take a daylight
    // saving hour, which the rounding below absorbs. For example, 7 days elapsed with 5 items
    // selects index 2.
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    val days = getFile(context, fileName)

    // 1. Flatten the data
    val flattenedData = days
        .flatMap { day ->
            day.part.flatMap { part ->
                part.content.map { content -> Triple(day, part, content) }
            }
        }

    // This return also stops the modulo below from dividing by zero.
    if (flattenedData.isEmpty()) return null

    // 2. Find the number of days elapsed since the reference date
    val dayOfYear = Math.round((today.timeInMillis - startOfYear.timeInMillis) / 86400000.0).toInt() // Milliseconds to days

    // 3. Select the unique item using modulo and return the Triple immediately
    val uniqueTriple = flattenedData[dayOfYear % flattenedData.size]

    return uniqueTriple
}
