/*
 * Renders a heading block in a left-aligned column: an optional title above an optional subtitle,
 * separated by a small gap. Two previews show it inside AppTheme, in light mode with a background
 * and in night mode.
 */
package com.soldezo.composables

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldezo.ui.theme.AppTheme

@Preview(showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun EmptyTitlePreview() {
    AppTheme {
        Title("Test Title", "Test Subtitle")
    }
}

/**
 * The style parameter applies only to the title, while the subtitle always uses the theme's
 * labelMedium style.
 */
@Composable
fun Title(title: String, subTitle: String, modifier: Modifier = Modifier, style: TextStyle = MaterialTheme.typography.headlineSmall) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // An empty title is skipped along with its spacer, so a lone subtitle starts at the top
        // with no 3 dp gap.
        if(title.isNotEmpty()) {
            Text(title, style = style)
            Spacer(Modifier.height(3.dp))
        }
        // With both strings empty, the column still applies the modifier but draws nothing.
        if(subTitle.isNotEmpty()) {
            Text(subTitle, style = MaterialTheme.typography.labelMedium)
        }
    }
}

@Preview(showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun TitlePreview() {
    AppTheme {
        Title("Test Title", "Test Subtitle")
    }
}
