/*
 * Checks the asset-backed content loaders under Robolectric. getFile parses a named asset into
 * sections, parts and articles, and getUniqueContentForToday returns one article together with the
 * section and part that hold it. pickDailyRandomContent draws from an in-memory list. A missing
 * asset must yield an empty list and a null pick rather than throwing.
 */
package com.soldezo.data

import com.soldezo.AppDriver
import com.soldezo.helper.pickDailyRandomContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentDataTest {
    @After
    fun tearDown() = AppDriver.settle()

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun getFileReadsSectionsPartsAndArticlesFromTheAsset() {
        val sections = getFile(context, "constitution_en")
        assertTrue(sections.size >= 3)
        val first = sections.first()
        assertEquals("Chapter One", first.heading)
        assertEquals("1. Sovereignty of the people", first.part.first().content.first().title)
        assertTrue(sections.all { s -> s.part.isNotEmpty() && s.part.all { it.content.isNotEmpty() } })
    }

    @Test
    fun missingAssetGivesNoSectionsAndNoContentOfTheDay() {
        assertEquals(emptyList<Sections>(), getFile(context, "no_such_file"))
        assertNull(getUniqueContentForToday(context, "no_such_file"))
    }

    @Test
    fun contentOfTheDayIsAnArticleOfTheFileWithItsSectionAndPart() {
        val (section, part, content) = getUniqueContentForToday(context, "constitution_en")!!
        assertTrue(content in part.content)
        assertTrue(part in section.part)
    }

    @Test
    fun theHomeCardsDailyPickSkipsOnlyEmptyCells() {
        val governance = Content(1, "10. National values", content = "Good governance, integrity")
        val empty = Content(2, "Blank", content = "nan")
        // With one real article and one whose text is "nan", the pick must always be the real one,
        // so "nan" counts as an empty cell.
        val pick = pickDailyRandomContent(listOf(Sections(1, "Values", "Chapter Two", part = listOf(Part(1, title = "Part", content = listOf(governance, empty))))))
        assertEquals(governance, pick?.third)
    }
}
