/*
 * Shows a row with two icon buttons and a position counter for a list of matches. Both buttons get
 * click handlers built by NavigateToMatchAction from the same shared coroutine scope, item list,
 * page index and list state. The only difference between them is the final argument, 0 or 1.
 */
package app.contentscreen.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldezo.views.contentScreen.nextButtonContent
import com.soldezo.views.contentScreen.previousButtonContent
import kotlinx.coroutines.CoroutineScope

@Composable
fun PageControlsContent(
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    itemsState: MutableState<List<Int>>,
    pageIndexState: MutableState<Int>
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(
            content = previousButtonContent,
            onClick = NavigateToMatchAction(coroutineScope, itemsState, pageIndexState, listState, 0) as () -> Unit
        )
        IconButton(
            content = nextButtonContent,
            onClick = NavigateToMatchAction(coroutineScope, itemsState, pageIndexState, listState, 1) as () -> Unit
        )
        // The counter is hidden for an empty list. For example, a page index of 2 with 5 items
        // shows "3/5".
        if (itemsState.value.isNotEmpty()) {
            Text(
                text = "${pageIndexState.value + 1}/${itemsState.value.size}",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
