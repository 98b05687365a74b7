/*
 * Marks an error as visible when one is pending, then has the view model clear it.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.soldezo.views.chatScreen.ChatViewModel

class ClearErrorEffect(
    private val viewModel: ChatViewModel,
    private val errorState: State<String?>,
    private val errorVisible: MutableState<Boolean>,
) {
    operator fun invoke() {
        if (errorState.value != null) {
            errorVisible.value = true
            // errorVisible is left true after the error is cleared here.
            viewModel.clearError()
        }
    }
}
