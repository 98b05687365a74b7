/*
 * Renders a sections list. It decodes the typed Screen.Sections route, starts loading that route's
 * data file and resolves the title resource through the activity. It then gives SectionScreen the
 * current ad, the shared sections list and remembered callbacks.
 */
package com.soldezo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import app.lambdas.ModelActionCallback
import app.lambdas.NavigationAction
import app.lambdas.SectionNavigationAction

import com.soldezo.ad.NativeAdResult
import com.soldezo.data.Sections
import com.soldezo.views.sectionScreen.SectionScreen

class SectionScreenRoute(
    private val model: MainActivityModel,
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val nativeAdState: State<NativeAdResult?>,
    private val sectionsState: State<List<Sections>>
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = backStackEntry.toRoute<Screen.Sections>()

        // Keyed on fileName, the load runs when this destination first composes and again only if
        // fileName changes; the coroutine is cancelled when the destination leaves composition.
        LaunchedEffect(route.fileName) {
            SectionDataLoader(model, route).load()
        }

        val title = activity.getString(route.title)

        // sectionsState.value is read here, so the list recomposes whenever that state changes.
        SectionScreen(
            title = title,
            nativeAdResult = nativeAdState.value,
            onItemClick = remember(navController) { SectionNavigationAction(navController, 0) },
            onBack = remember(navController) { NavigationAction(navController, 4) },
            onGotoSearch = remember(navController) { NavigationAction(navController, 5) },
            onRemoveAdsClick = remember(model) { ModelActionCallback(model, 2) },
            sections = sectionsState.value
        )
    }
}
