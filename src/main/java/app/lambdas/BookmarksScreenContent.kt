/*
 * Renders the bookmarks navigation destination. It collects the view model's bookmarks as State
 * and starts one load through LoadBookmarksEffect. It then hands that state, uiState, the nav
 * controller and the view model to BookmarkScreenContent inside a full-size Surface.
 */
package app.lambdas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.soldezo.MainActivityModel

// Bookmarks destination: loads the bookmarks once and shows them inside a padded surface
internal class BookmarksScreenContent(
    private val viewModel: MainActivityModel,
    private val padding: PaddingValues,
    private val navController: NavHostController,
    private val uiState: State<*>
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Kept as State rather than its value, so BookmarkScreenContent reads it itself and sees
        // the list once loading finishes.
        val bookmarks = viewModel.bookmarks.collectAsState()
        // The Unit key runs the load when the destination enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            app.lambdas.LoadBookmarksEffect(viewModel)
        }
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            com.soldezo.BookmarkScreenContent(bookmarks, uiState, navController, viewModel).invoke(currentComposer, 0)
        }
    }
}
