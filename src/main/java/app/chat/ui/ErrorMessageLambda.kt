/*
 * Supplies a fixed composable that stacks two error-with-retry messages in a full-width column
 * padded 24 dp, with 16 dp between them. One message has network text and the other passes null.
 * Both retry handlers do nothing.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldezo.views.chatScreen.ErrorMessageWithRetry

internal object ErrorMessageLambda {
    val instance: @Composable () -> Unit = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Retry is an empty lambda, so tapping it has no effect.
                    ErrorMessageWithRetry(
                        message = "Network connection lost. Check your internet and try again.",
                        onRetry = {}
                    )

                    // Covers the null message case; what is drawn then is decided inside
                    // ErrorMessageWithRetry.
                    ErrorMessageWithRetry(
                        message = null,
                        onRetry = {}
                    )
                }
            }

}
