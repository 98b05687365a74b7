/*
 * Supplies the column-scoped content of a loading bubble: a padded row of three loading dots
 * spaced 4 dp apart and aligned to the top.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldezo.views.chatScreen.LoadingDot

internal object LoadingBubbleLambda {
    val instance: @Composable (ColumnScope.() -> Unit) = {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Delays step by 150 ms from 0 to 300, so each of the three dots gets a
                    // different start offset passed to LoadingDot.
                    LoadingDot(delayMillis = 0)
                    LoadingDot(delayMillis = 150)
                    LoadingDot(delayMillis = 300)
                }
            }
}
