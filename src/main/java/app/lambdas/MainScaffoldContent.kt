/*
 * Scaffold body that shows up to two modal sheets and then the navigation surface. The first sheet
 * follows sheetVisible and, on dismissal, calls setShowPremiumBottomSheet(false) on the view
 * model. The second follows the activity's premiumSheetState and, on dismissal, sets that state to
 * false through ConstantAction. The two conditions are independent, so both sheets can be open at
 * once.
 */
package app.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.soldezo.MainActivity
import com.soldezo.MainActivityModel

// Scaffold body of MyApp: the optional bottom sheets and the navigation surface
class MainScaffoldContent(
    private val viewModel: MainActivityModel,
    private val activity: MainActivity,
    private val sheetVisible: State<Boolean>,
    private val navController: NavHostController,
    private val onSelect: (Any?) -> Unit,
    private val bottomBarState: State<*>,
    private val notesState: State<*>,
    private val bookmarksState: State<*>,
    private val sectionsState: State<*>,
    private val searchState: State<*>,
    private val filterState: State<*>,
    private val sortState: State<*>,
    private val loadingState: State<*>,
    private val selectedTab: MutableState<*>
) {
    /**
     * The sheets are declared before the Surface so that, while visible, they show above the
     * navigation content.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        if (sheetVisible.value) {
            // Created only while the sheet is visible, so each opening starts from a new state.
            // The sheet opens fully expanded with no half-height step.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // This sheet is inset by the whole inner padding, while the second sheet takes only
            // the top inset.
            ModalBottomSheet(
                onDismissRequest = remember(viewModel) {
                    ModelActionCallback(viewModel, 0)
                },
                modifier = Modifier.padding(innerPadding),
                sheetState = sheetState
            ) {
                // Sheet content kind 0 is built from the navigation controller, the selection
                // callback and the bottom bar state, and drawn with the current composer and flags
                // 0.
                BottomSheetContent(navController, onSelect, bottomBarState, 0)(this, currentComposer, 0)
            }
        }
        // Remembers the state objects from the first composition, while reading through the
        // delegate still recomposes when their values change.
        val premiumSheetVisible by remember { activity.premiumSheetState }
        val premiumSearchText by remember { activity.searchTextState }
        if (premiumSheetVisible) {
            val premiumSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            ModalBottomSheet(
                onDismissRequest = remember(activity) {
                    ConstantAction(activity, 1)
                },
                modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
                sheetState = premiumSheetState
            ) {
                // Kind 1 content is built from the activity, the model and the activity's search
                // text state, passed as the state object rather than its value.
                app.lambdas.BottomSheetContent(activity, viewModel, activity.searchTextState, 1)(this, currentComposer, 0)
            }
        }
        // No padding is set here. innerPadding goes to NavHostContent, and each destination
        // applies it itself.
        Surface(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // All screen states and the unapplied inner padding are forwarded in one call, with
            // flags 0.
            com.soldezo.NavHostContent(
                innerPadding,
                selectedTab,
                notesState,
                bookmarksState,
                sectionsState,
                searchState,
                filterState,
                sortState,
                loadingState,
                navController,
                activity,
                viewModel
            ).invoke(currentComposer, 0)
        }
    }
}
