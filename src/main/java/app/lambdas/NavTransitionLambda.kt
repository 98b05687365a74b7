/*
 * Provides six one-argument callbacks chosen by kind. Kinds 0 to 3 build enter, exit, return-enter
 * and return-exit animations for screen changes, kind 4 navigates to a home list item's
 * destination, and any other kind opens the chat screen with a text. The animations decide from
 * route strings: chat routes slide vertically, routes whose lowercased name lacks "tab" slide
 * horizontally, and other cases get no slide. Each slide runs for 700 milliseconds.
 */
package app.lambdas

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.soldezo.Screen
import com.soldezo.views.homeScreen.HomeScreenListItem

class NavTransitionLambda(private val navController: NavHostController, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        var result: Any? = null
        when (this.kind) {
            // Kinds 0 to 3 expect the transition scope that the navigation animation supplies.
            0 -> result = this.enterTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
            1 -> result = this.exitTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
            2 -> result = this.returnEnterTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
            3 -> result = this.returnExitTransition(p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
            4 -> result = this.navigateTo(p1 as HomeScreenListItem)
            else -> result = this.navigateTo(p1 as String)
        }
        return result
    }

    /**
     * The chat check looks at the leaving entry, while the tab check looks at the controller's
     * current entry. In the fallback case, the leaving screen is kept until the other transitions
     * finish, instead of vanishing.
     */
    private fun returnExitTransition(tab: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        var currentDestination = this.navController.currentBackStackEntry?.destination
        val isChat = tab.initialState.destination.route?.contains("Chat") == true
        return if (isChat) tab.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(700))
        else if (currentDestination?.route?.toLowerCase(Locale.current)?.contains("tab") == false) {
            tab.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(700))
        } else with(tab) { ExitTransition.KeepUntilTransitionsFinished }
    }

    private fun returnEnterTransition(tab: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        var currentDestination = this.navController.currentBackStackEntry?.destination
        // Here the chat check uses the arriving entry, so a returning chat screen slides up.
        return if (tab.targetState.destination.route?.contains("Chat") == true) tab.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up,
                                                                                                       tween(700))
        else if (currentDestination?.route?.toLowerCase(Locale.current)?.contains("tab") == false) {
            tab.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(700))
        } else EnterTransition.None
    }

    private fun exitTransition(v: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        var currentDestination = this.navController.currentBackStackEntry?.destination
        // Because the chat check uses the leaving entry, leaving Chat for a tab still slides it
        // down, whatever the tab check would give.
        return if (v.initialState.destination.route?.contains("Chat") == true) {
            v.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(700))
        } else if (currentDestination?.route?.toLowerCase(Locale.current)?.contains("tab") == false) {
            v.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(700))
        } else ExitTransition.None
    }

    private fun enterTransition(v: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        var currentDestination = this.navController.currentBackStackEntry?.destination
        // Unlike the other three builders, this chat check reads the controller's current entry
        // rather than an entry from the scope. The "Chat" match is case-sensitive, while the "tab"
        // match lowercases the route first.
        return if (currentDestination?.route?.contains("Chat") == true) {
            v.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(700))
        } else if (currentDestination?.route?.toLowerCase(Locale.current)?.contains("tab") == false) {
            v.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(700))
        } else EnterTransition.None
    }

    private fun navigateTo(homeScreenItem: HomeScreenListItem) {
        // The target comes from the item itself, so the home list decides where each entry leads.
        this.navController.navigate(homeScreenItem.destination)
    }

    private fun navigateTo(selectedText: String) {
        // Pushes a typed Chat route that carries the given text.
        this.navController.navigate(Screen.Chat(selectedText))
    }
}
