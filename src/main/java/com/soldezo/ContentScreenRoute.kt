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
        // Decodes sectionId, partId, contentId, searchTerm and sectionTitle from the typed route.
        val route = backStackEntry.toRoute<Screen.Content>()

        ContentScreen(
            title = route.sectionTitle,
            searchTerm = route.searchTerm,
            nativeAdResult = nativeAdState.value,
            contentSection = sectionsState.value.first { it.id == route.sectionId },
            selectedSectionId = route.sectionId,
            selectedPartId = route.partId,
            selectedContentId = route.contentId,
            navigateToPreamble = remember(navController) { NavigationAction(navController, 8) },
            navigateToSection = remember(navController) { NavigationAction(navController, 9) },
            reportErrorAction = remember(model) { ModelActionCallback(model, 4) },
            backNavigationAction = remember(navController) { NavTransitionLambda(navController, 5) }
        )
    }
}
