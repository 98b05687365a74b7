/*
 * Shows the search destination. It gets a SearchViewModel through a factory built from the
 * activity's application and starts LoadSectionsEffect once with that view model and the shared
 * sections state. It then hands the view model, plus back and section-click callbacks, to
 * SearchView.
 */
package com.soldezo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.lambdas.LoadSectionsEffect
import app.lambdas.NavigationAction
import app.lambdas.SectionNavigationAction

import com.soldezo.data.Sections
import com.soldezo.views.searchScreen.SearchView
import com.soldezo.views.searchScreen.SearchViewModel
import com.soldezo.views.searchScreen.SearchViewModelFactory

class SearchScreenRoute(
    private val activity: MainActivity,
    private val sectionsState: State<List<Sections>>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val factory = SearchViewModelFactory(activity.application)
        // viewModel() returns the instance already stored for the current ViewModelStoreOwner, so
        // the factory built on each recomposition is used only when no instance exists yet.
        val viewModel: SearchViewModel = viewModel(factory = factory)

        LaunchedEffect(Unit) {
            LoadSectionsEffect(viewModel, sectionsState)
        }

        SearchView(
            viewModel = viewModel,
            onBackPress = remember(navController) { NavigationAction(navController, 10) },
            onClick = remember(navController) { SectionNavigationAction(navController, 1) }
        )
    }
}
