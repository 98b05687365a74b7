/*
 * Tab switch options: pop to the graph's start destination while saving the popped state, keep a
 * single copy of the target on top, and restore the target's saved state.
 */
package lambdas

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/** Tab navigation options: one entry per tab, each tab's state saved and restored. */
class TabNavOptions(private val navController: NavController, kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        options.launchSingleTop = true
        options.restoreState = true
    }
}
