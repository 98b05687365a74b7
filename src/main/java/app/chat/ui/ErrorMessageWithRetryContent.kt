/*
 * Renders an error row inside a column: an error-tinted info icon, the chat error message from
 * resources, and a refresh button that reports each tap through onRetry.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soldezo.R

/**
 * Because this is a ColumnScope extension, it can only be called from a Column's content. The Row
 * fills that column's width.
 */
@Composable
public fun ColumnScope.ErrorMessageWithRetryContent(onRetry: () -> Unit) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      Icons.Filled.Info,
      "Error",
      Modifier.size(24.dp),
      MaterialTheme.colorScheme.error
    )
    // The weight gives the text all the width left after the 24 dp icon and the 48 dp button, so
    // the button stays on the row.
    Column(Modifier.weight(1f)) {
      Text(
        stringResource(R.string.chat_error),
        color = MaterialTheme.colorScheme.onErrorContainer,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodySmall
      )
    }
    // The tap is passed straight to onRetry, so the retry behaviour belongs entirely to the
    // caller.
    IconButton(onClick = { onRetry() }, modifier = Modifier.size(48.dp)) {
      Icon(Icons.Filled.Refresh, contentDescription = "Retry")
    }
  }
}
