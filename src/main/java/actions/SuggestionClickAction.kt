/*
 * Handles a tap on a suggestion card: it turns the view model's suggestion indicator on first,
 * then applies the suggestion to the quoted text, then clears focus.
 */
package actions

import androidx.compose.ui.focus.FocusManager
import com.soldezo.views.chatScreen.ChatViewModel

/** A suggestion card's quick action on the quoted text. */
class SuggestionClickAction(
    kind: Int,
    private val focusManager: FocusManager,
    private val viewModel: ChatViewModel,
    private val suggestion: String,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        viewModel.setSuggestionIndicator(true)
        viewModel.applySuggestion(suggestion, text)
        focusManager.clearFocus()
    }
}
