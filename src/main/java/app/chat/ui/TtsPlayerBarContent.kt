/*
 * Draws a horizontal bar with a button calling onPlayPause, a thin progress line and a button
 * calling onClose. The callbacks and progress value are fixed at construction, and calling the
 * instance emits the layout, so showing new progress needs a new instance.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TtsPlayerBarContent(
    private val onPlayPause: () -> Unit,
    private val onClose: () -> Unit,
    private val progressFraction: Float
) {
    @Composable
    operator fun invoke() {
        // Fills all the space its parent gives and centres the three children vertically, with an
        // 8dp inset on each side.
        Row(
            modifier = Modifier.Companion
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Companion.CenterVertically,
        ) {
            IconButton(onPlayPause, content = { PlayPauseIcon() })
            // Weight 1f gives this column all the width the two buttons leave, which keeps the
            // buttons pinned to the edges.
            Column(
                modifier = Modifier.Companion
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Progress is passed as a lambda and read when drawn, so 0.25 fills a quarter of
                // the line's width.
                LinearProgressIndicator(
                    progress = { progressFraction },
                    modifier = Modifier.Companion.fillMaxWidth().height(4.dp)
                )
            }
            IconButton(onClick = onClose, content = { CloseIcon() })
        }
    }
}
