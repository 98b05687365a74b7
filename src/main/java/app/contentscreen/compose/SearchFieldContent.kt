/*
 * Shows a full-width, single-line search field bound to queryState, with page controls after it.
 * Typing only writes the new text into queryState. This function reads itemsState only to decide
 * whether the page controls are shown; it never fills that list.
 */
package app.contentscreen.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldezo.views.contentScreen.searchPlaceholder
import kotlinx.coroutines.CoroutineScope
import app.chat.ui.ComposeContentSlot
import androidx.compose.runtime.currentComposer

@Composable
fun SearchFieldContent(
    queryState: MutableState<String>,
    itemsState: MutableState<List<Int>>,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    pageIndexState: MutableState<Int>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        OutlinedTextField(
            value = queryState.value,
            onValueChange = { queryState.value = it },
            modifier = Modifier.weight(1.0f),
            singleLine = true,
            placeholder = searchPlaceholder,
            trailingIcon = { ComposeContentSlot(queryState, 1).invoke(currentComposer, 0) }
        )
        // The page controls animate in once itemsState has at least one entry and animate out when
        // it becomes empty.
        AnimatedVisibility(visible = itemsState.value.isNotEmpty()) {
            PageControlsContent(coroutineScope, listState, itemsState, pageIndexState)
        }
    }
}
