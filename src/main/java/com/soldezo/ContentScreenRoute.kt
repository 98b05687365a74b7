/*
 * Renders the content destination. It decodes the typed Screen.Content arguments from the back
 * stack entry and looks up the matching section in the shared sections state. It then passes that
 * section, the current native ad and the selected section, part and content ids to ContentScreen,
 * along with remembered navigation and model callbacks.
 */
package com.soldezo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import app.lambdas.ModelActionCallback
import app.lambdas.NavTransitionLambda
import app.lambdas.NavigationAction

import com.soldezo.ad.NativeAdResult
import com.soldezo.data.Sections
import com.soldezo.views.contentScreen.ContentScreen

class ContentScreenRoute(
    private val nativeAdState: State<NativeAdResult?>,
    private val sectionsState: State<List<Sections>>,
    private val navController: NavHostController,
    private val model: MainActivityModel
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = backStackEntry.toRoute<Screen.Content>()

        // A section the loaded data lacks (a stale link) shows nothing rather than failing.
        val section = sectionsState.value.firstOrNull { it.id == route.sectionId } ?: return
        // Reading sectionsState.value and nativeAdState.value during composition subscribes this
        // route to both, so a section or ad that arrives after the first pass causes a
        // recomposition and is then shown.
        ContentScreen(
            title = route.sectionTitle,
            searchTerm = route.searchTerm,
            nativeAdResult = nativeAdState.value,
            contentSection = section,
            selectedSectionId = route.sectionId,
            selectedPartId = route.partId,
            selectedContentId = route.contentId,
            onBack = remember(navController) { NavigationAction(navController, 8) },
            onGotoSearch = remember(navController) { NavigationAction(navController, 9) },
            onRemoveAdsClick = remember(model) { ModelActionCallback(model, 4) },
            onChatAssist = remember(navController) { NavTransitionLambda(navController, 5) }::invoke
        )
    }
}
