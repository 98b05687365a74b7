/*
 * Adds one rounded card per suggestion string to a lazy list. Tapping a card runs a
 * SuggestionClickAction built from the focus manager, view model, suggestion and current input
 * text.
 */
package com.soldezo.views.chatScreen

import actions.SuggestionClickAction
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.chat.ui.PrimaryLabelContent

// One clickable card per suggestion
fun LazyListScope.suggestionItems(
    items: List<String>,
    focusManager: FocusManager,
    viewModel: ChatViewModel,
    text: String
) {
    items(items) { suggestion ->
        val onConfirm = remember(focusManager, viewModel, suggestion, text) {
            // Keyed on all four inputs, so the action is rebuilt whenever the typed text changes.
            SuggestionClickAction(1, focusManager, viewModel, suggestion, text)
        }

        // The 18 dp corner radius is half the 36 dp height, so each card's ends are fully round.
        Card(
            onClick = onConfirm,
            modifier = Modifier.height(36.dp),
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors()
        ) {
            PrimaryLabelContent(suggestion)
        }
    }
}
