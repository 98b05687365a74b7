/*
 * Renders a card body for text chosen for analysis: a header with a fixed caption and a close
 * button, then the text in italic grey, cut to at most three lines. The close button only invokes
 * onClick, and the caller decides what removal means.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.SelectedTextCardContent(text: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caption and the button share one Box. The caption sits at the top-start, and the
        // button is pulled to the vertical centre of the end edge, so both fit in one header row.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "Text to analyse:",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge
            )
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(28.dp),
                onClick = onClick
            ) {
                Icon(Icons.Default.Close, contentDescription = "Remove")
            }
        }
        // Longer text stops at three lines and ends with an ellipsis, which keeps the card's
        // height bounded whatever the input length.
        Text(
            text = text,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            fontStyle = FontStyle.Italic,
            color = Color.Gray,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
