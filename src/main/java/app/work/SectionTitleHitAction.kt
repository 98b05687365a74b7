/*
 * Turns a search hit on a section title into one onClick call.
 */
package app.work

import com.soldezo.data.Sections

/** A section-title hit: opens the section from its start with the term. */
class SectionTitleHitAction(
    private val onClick: (Sections, Int, Int, String) -> Unit,
    private val sections: Sections,
    private val searchTerm: String,
    kind: Int
) : () -> Unit {
    override fun invoke() {
        val part = sections.part.firstOrNull()
        // With no parts, both ids are 0. With a first part that has no content, only the content
        // id is 0.
        onClick(sections, part?.id ?: 0, part?.content?.firstOrNull()?.id ?: 0, searchTerm)
    }
}
