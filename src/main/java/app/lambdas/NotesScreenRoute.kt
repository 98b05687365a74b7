/*
 * Navigation destination for notes: subscribes to the model's notes, starts one load each time it
 * enters composition, and draws the notes content inside a full-size surface padded by the
 * scaffold insets.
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

// Notes destination: loads the notes once and shows them inside a padded surface
internal class NotesScreenRoute(
    private val viewModel: MainActivityModel,
    private val padding: PaddingValues,
    private val navController: NavHostController,
    private val uiState: State<*>
) {
    /**
     * Runs once each time this destination enters composition. The notes list updates through the
     * collected state, not through this call.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // The subscription lasts as long as this destination is composed, and each new list from
        // the model recomposes this body.
        val notes = viewModel.notes.collectAsState()
        // Keyed on Unit, so the load is not restarted when a new notes list recomposes this
        // screen.
        LaunchedEffect(Unit) {
            app.lambdas.LoadNotesEffect(viewModel)(this)
        }
        // Applies the scaffold's inner padding here, because the body passes it down unapplied.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // notes goes down as a State, so the list is read inside the content rather than here.
            com.soldezo.NotesScreenRouteContent(uiState, notes, navController, viewModel).invoke(currentComposer, 0)
        }
    }
}
