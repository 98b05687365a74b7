/*
 * Emits one NavigationBarItem for each entry in tabScreens, in list order. An item is selected
 * when its route type appears anywhere in the current destination's hierarchy. Clicks, icons and
 * labels are handed to shared helpers, which receive the tab object.
 */
package ui

import app.lambdas.TabLabel
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import com.soldezo.tabScreens

@Composable
fun RowScope.NavigationBarContent(currentDestination: NavDestination?, navController: NavController) {
    tabScreens.forEach {
        // The hierarchy includes the parent graphs, so a tab stays selected on nested
        // destinations; a null destination gives false, leaving every tab unselected.
        val selected = currentDestination?.hierarchy?.any { backStackEntry ->
            backStackEntry.hasRoute(it::class)
        } == true
        // The click builds a new action each time, with kind 5, the controller and this tab.
        NavigationBarItem(
            selected = selected,
            onClick = {
                unnamed.ActionCallback(5, navController, it)()
            },
            icon = {
                BottomNavigationItemIcon(it).invoke(currentComposer, 0)
            },
            label = {
                TabLabel(it)
            }
        )
    }
}
