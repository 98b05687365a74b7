/*
 * Search screen pieces: a top bar with a back action, and a body whose text field drives the view
 * model's search on every change. An empty term shows the history list, with a clear button when
 * there is history. Any other term lists the matching sections by index.
 */
package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.soldezo.R
import com.soldezo.data.Sections
import com.soldezo.views.searchScreen.IndexedSectionContent
import com.soldezo.views.searchScreen.SearchViewModel

@Composable
fun SearchTopBarContent(onBackPress: () -> Unit) {
    // The back button only calls onBackPress; the title and the button's description come from
    // string resources.
    TopAppBar(
        title = { Text(stringResource(R.string.search_title)) },
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
        }
    )
}

/**
 * The search field over either the history (empty field) or the results. Typing searches at
 * once; the keyboard's search key also stores the term in the history.
 */
@Composable
fun SearchViewContent(
    searchTerm: String,
    viewModel: SearchViewModel,
    shownTerms: List<Sections>,
    onClick: (Sections, Int, Int, String) -> Unit,
    searchHistory: List<String>,
    contentPadding: PaddingValues
) {
    // Wrapped so the callbacks and list content built below read the latest term and history when
    // they run, instead of the values from when they were built.
    val termState = rememberUpdatedState(searchTerm)
    val historyState = rememberUpdatedState(searchHistory)
    Column(Modifier.fillMaxSize().padding(contentPadding)) {
        // Each change, including deleting down to empty, goes straight to search; the field shows
        // only what the model passes back as searchTerm.
        OutlinedTextField(
            value = searchTerm,
            onValueChange = { viewModel.search(it) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search_subtitle)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { SearchScreenLambda(viewModel, termState)(null) })
        )
        if (searchTerm.isEmpty()) {
            if (searchHistory.isNotEmpty()) {
                TextButton(onClick = { viewModel.clearHistory() }, modifier = Modifier.padding(horizontal = 8.dp)) {
                    Text(stringResource(R.string.clear_history))
                }
            }
            // Built from the history state and the model, in that order, while the search key's
            // action above is built from the model and the term state.
            @Suppress("UNCHECKED_CAST")
            LazyColumn(content = SearchScreenLambda(historyState, viewModel) as LazyListScope.() -> Unit)
        } else {
            LazyColumn(contentPadding = PaddingValues(vertical = 8.dp)) {
                // Each row gets the whole result list, the click callback and the term state, and
                // picks its section by index.
                items(shownTerms.size) { index -> IndexedSectionContent(shownTerms, onClick, termState)(this, index) }
            }
        }
    }
}
