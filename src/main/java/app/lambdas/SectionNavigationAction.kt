/*
 * Four-argument navigation action that builds a Screen.Content route and navigates to it, reading
 * its arguments in one of two layouts chosen by kind.
 */
package app.lambdas

import androidx.navigation.NavHostController

import com.soldezo.Screen
import com.soldezo.data.Sections

// Navigates to the content screen, either from a section title and id or from a section and a search term
class SectionNavigationAction(
    private val navController: NavHostController,
    private val `kind`: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * The arguments are cast without checks. A value of the wrong type for the current kind throws
     * ClassCastException before navigating.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind){
            // Kind 0 always passes an empty search term.
            0 -> run {
                val sectionTitle = p1 as String
                val chapters = p2 as Int
                val lastChapterIndex = p3 as Int
                val currentChapterIndex = p4 as Int
                // The values go to Screen.Content by position: title, then chapters,
                // lastChapterIndex and currentChapterIndex.
                navController.navigate(
                    Screen.Content(
                        sectionTitle, chapters, lastChapterIndex, currentChapterIndex, ""
                    )
                )
            }
            else -> run {
                val section = p1 as Sections
                val chapters = p2 as Int
                val lastChapterIndex = p3 as Int
                val searchTerm = p4 as String
                // Here section.id fills the second slot, which kind 0 fills with chapters, so
                // every value moves one place along: p2 lands third and p3 fourth.
                navController.navigate(
                    Screen.Content(
                        section.title, section.id, chapters, lastChapterIndex, searchTerm
                    )
                )
            }
        }
    }
}
