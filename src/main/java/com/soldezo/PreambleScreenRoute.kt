/*
 * Renders the preamble screen with its localized title and remembered callbacks for back, search
 * and removing ads; the back stack entry and animation scope are accepted but not read.
 */
package com.soldezo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.lambdas.ModelActionCallback
import app.lambdas.NavigationAction

import com.soldezo.views.preambleScreen.PreambleScreen

class PreambleScreenRoute(
    private val navController: NavHostController,
    private val model: MainActivityModel
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val title = stringResource(R.string.preamble_title)

        PreambleScreen(
            title = title,
            onBack = remember(navController) { NavigationAction(navController, 6) },
            onGotoSearch = remember(navController) { NavigationAction(navController, 7) },
            onRemoveAdsClick = remember(model) { ModelActionCallback(model, 3) }
        )
    }
}
