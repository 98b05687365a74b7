/*
 * Draws a row of two icon buttons, previous then next, each of which increments its own
 * caller-owned counter instead of navigating directly.
 */
package app.contentscreen.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.soldezo.views.contentScreen.nextButtonContent
import com.soldezo.views.contentScreen.previousButtonContent

/**
 * The caller must observe both states to react to clicks, since the buttons only count presses.
 */
class ContentScreenActionsLambda(
    val previousState: MutableState<Int> ,
    val nextState: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each tap adds one, so three taps on previous raise previousState from 0 to 3.
            IconButton(onClick = { previousState.value++ }, content = previousButtonContent)
            IconButton(
                onClick = { nextState.value++ },
                content = nextButtonContent
            )
        }
    }
}
