/*
 * Shows the chat icon over the navigation host when the chat bot feature flag is on and the
 * current screen is not a chat screen.
 */
package com.soldezo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.lambdas.NavigationAction
import com.soldezo.views.chatScreen.AIcon
import com.soldezo.views.subscriptionScreen.FeatureFlag
import com.soldezo.views.subscriptionScreen.FeatureFlagManager

@Composable
fun ChatIconContent(navController: NavHostController, backStackEntryState: State<NavBackStackEntry?>) {
    // Show the chat icon based on feature enabled state and current screen
    val chatFeatureEnabled =
        FeatureFlagManager.isFeatureEnabled(FeatureFlag.CAN_USE_CHAT_BOT)
    // Delegated read, so the composable recomposes whenever the back stack entry changes.
    val currentDestination by backStackEntryState
    val currentRoute = currentDestination?.destination?.route

    // The check is case-sensitive: a route of "ChatScreen" hides the icon, while "chat" or a null
    // route before any entry shows it.
    val showChatIcon = (currentRoute == null || !currentRoute.contains("Chat")) && chatFeatureEnabled
    if (showChatIcon) {
        AIcon(
            NavigationAction(navController, 0)
        )
    }
}
