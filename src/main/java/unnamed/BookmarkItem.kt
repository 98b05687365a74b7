/*
 * Draws one bookmark row as a composable lambda taking a ColumnScope. The row is a filled bookmark
 * icon with the 1-based position drawn over it, a column with the subtitle, the bold title and the
 * added date, and a trailing delete button. Pressing the button hands this row's bookmark to
 * onBookmarkClick through an ActionCallback of kind 0, so the caller decides what removal does.
 * All text arrives ready to show from the constructor.
 */
package unnamed

import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.soldezo.R
import com.soldezo.data.Bookmark

/**
 * index is zero-based and is used only for the shown number. subtitle, title and dateAdded are
 * displayed exactly as given.
 */
class BookmarkItem(
    val onBookmarkClick: (Bookmark) -> Unit,
    val bookmark: Bookmark,
    val index: Int,
    val subtitle: String,
    val title: String,
    val dateAdded: String,
    ) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Box stacks the number on the icon with both centered, so index 0 shows "1"
            // inside the bookmark shape.
            Box(
                modifier = Modifier.wrapContentSize(Alignment.Center),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.bookmark_filled),
                    contentDescription = "Bookmark",
                    modifier = Modifier.size(30.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Text(
                    text = (index + 1).toString(),
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // weight(1f) gives this column all the width left after the icon box and the button,
            // which keeps the button at the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = subtitle,
                )
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                )
                // Only the "Added: " prefix is added here, and any date formatting is the caller's
                // job.
                Text(
                    text = "Added: $dateAdded",
                )
            }
            // The click lambda is remembered with onBookmarkClick and bookmark as keys, so it is
            // rebuilt only when either changes. Each press still creates a fresh ActionCallback.
            IconButton(
                onClick = remember(onBookmarkClick, bookmark) {
                    { ActionCallback(0, onBookmarkClick, bookmark)() }
                },
                content = { Icon(Icons.Filled.Delete, contentDescription = "Remove") },
            )
        }
    }
}
