/*
 * Chat destination of the navigation graph. It decodes the typed Screen.Chat route from the
 * back-stack entry and hosts ChatScreenRouteContent inside a full-size Surface.
 */
package com.soldezo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

@Composable
fun AnimatedContentScope.ChatScreenRoute(
    contentPadding: PaddingValues,
    navController: NavHostController,
    mainActivityModel: MainActivityModel,
    backStackEntry: NavBackStackEntry
) {
    // Handle Chat screen content
    val args = backStackEntry.toRoute<Screen.Chat>()
    // Only the bottom of contentPadding is applied; the top and side insets are not. imePadding
    // after it lifts the content above the keyboard.
    Surface(

        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = contentPadding.calculateBottomPadding())
            .imePadding(),
        content = {
            ChatScreenRouteContent(navController, mainActivityModel, args).invoke(currentComposer, 0)
        }
    )
}
