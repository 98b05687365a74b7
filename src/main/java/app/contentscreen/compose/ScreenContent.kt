/*
 * Lays out the screen body: an optional modal settings sheet, then a column holding an animated
 * search field and the lazy content list. The caller's MutableState holders are passed to every
 * child, so the sheet, search field, page controls and list all read and write the same query,
 * item list, page index and visibility flags. The function reads sheetVisibleState and
 * visibleState and applies paddingValues. It passes every other parameter straight to its
 * children.
 */
package app.contentscreen.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.soldezo.ad.NativeAdResult
import com.soldezo.data.Repository.DataStoreManager
import com.soldezo.data.Repository.SettingsPreferenceHelper
import com.soldezo.data.Sections
import kotlinx.coroutines.CoroutineScope
import unnamed.StateToggleAction

@Composable
fun ScreenContent(
    paddingValues: PaddingValues,
    sheetVisibleState: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    settingsHelper: SettingsPreferenceHelper,
    context: Context,
    onRefresh: () -> Unit,
    favoriteState: State<Float>,
    downloadState: State<Float>,
    bookmarkState: State<Float>,
    sectionsState: State<Boolean>,
    currentPageState: State<Int>,
    listState: LazyListState,
    sections: Sections,
    sectionIndex: Int,
    title: String,
    adIndex: Int,
    nativeAd: NativeAdResult?,
    coroutineScope2: CoroutineScope,
    dataStore: DataStoreManager?,
    selectedIndex: Int?,
    query: String,
    onItemClick: Function1<Int, Unit>,
    visibleState: MutableState<Boolean>,
    queryState: MutableState<String>,
    itemsState: MutableState<List<Int>>,
    pageIndexState: MutableState<Int>,
    isLoading: Boolean,
    selectedState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>
) {
    // The sheet is composed only while this flag is true. Its dismiss handler is built from the
    // same state holder, so closing the sheet can change the flag.
    if (sheetVisibleState.value) {
        // This state is remembered inside the if block, so a new sheet state is created each time
        // the sheet comes back. Passing false leaves skipPartiallyExpanded off.
        val modalBottomSheetState = rememberModalBottomSheetState(false)
        // The settings content uses coroutineScope, while the search field and the list below use
        // coroutineScope2.
        ModalBottomSheet(
            onDismissRequest = StateToggleAction(sheetVisibleState, 10) as () -> Unit,
            sheetState = modalBottomSheetState,
            content = SettingsSheetContent(
                coroutineScope, settingsHelper, context, onRefresh, favoriteState,
                downloadState, bookmarkState, sectionsState, currentPageState
            )
        )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The search field animates in and out with visibleState. The same holder is also passed
        // to the list content, so that content can show or hide the field.
        AnimatedVisibility(visible = visibleState.value) {
            SearchFieldContent(queryState, itemsState, coroutineScope2, listState, pageIndexState)
        }
        // This list shares listState with the search field's page controls. Scrolling triggered
        // from those controls therefore moves this list.
        LazyColumn(
            state = listState,
            content = LazyColumnContent(
                sections, title, sectionIndex, adIndex, nativeAd, isLoading,
                onRefresh, coroutineScope2, dataStore, selectedIndex, query,
                onItemClick, selectedState, currentPageState, favoriteState,
                downloadState, bookmarkState, sectionsState, visibleState,
                queryState, dialogState
            )
        )
    }
}
