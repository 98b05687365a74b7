/*
 * With the flag set, animates the list to its last message; otherwise sets the hosting activity's
 * window to resize for the soft keyboard.
 */
package app.chat.ui

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

class ChatScrollEffect(
    private val shouldScroll: Boolean,
    private val listState: LazyListState,
    private val context: Context,
    private val messages: State<List<*>>,
) {
    suspend operator fun invoke() {
        if (shouldScroll) {
            if (messages.value.isNotEmpty()) {
                // Five messages scroll to index 4; the empty check above keeps this from asking
                // for index -1.
                listState.animateScrollToItem(messages.value.size - 1)
            }
        } else {
            (context as? Activity)?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
            )
        }
    }
}
