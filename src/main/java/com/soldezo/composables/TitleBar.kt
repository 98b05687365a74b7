/*
 * Builds a centred Material 3 top app bar whose title area stacks a title row over an optional
 * subtitle, with a gradient "BETA" chip that can follow the title. TitleBar fills the navigation
 * slot with an optional back button and passes the title, beta flag and click handler down to
 * TitleWithBetaChip, which adds BetaChip only when the flag is set. The action slot renders
 * actions first, then trailingContent if given. Two small helpers wrap Icon with a fixed size or
 * tint.
 */
package com.soldezo.composables

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldezo.ui.theme.AppTheme

@Composable
fun BetaChip(
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The gradient is painted by this Box behind the chip and clipped to a pill by
    // RoundedCornerShape(50), meaning 50 percent corners; the chip's container colours are
    // transparent so the gradient shows through.
    Box(
        modifier = modifier
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF9C27B0),
                        Color(0xFF2196F3)
                    )
                ),
                shape = RoundedCornerShape(50)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // selected is fixed to true, so a tap never toggles the chip; onClick only reports the tap
        // to the caller.
        FilterChip(
            selected = true,
            onClick = onClick,
            modifier = Modifier.height(24.dp),
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null
                )
            },
            label = {
                Text(
                    text = "BETA",
                    fontWeight = FontWeight.ExtraBold
                )
            },
            shape = RoundedCornerShape(50),
            colors = FilterChipDefaults.filterChipColors(
                containerColor = Color.Transparent,
                selectedContainerColor = Color.Transparent
            )
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitleBar(
    title: String,
    subtitle: String? = null,
    showBack: Boolean = true,
    showBeta: Boolean = false,
    onBack: () -> Unit = {},
    menuContent: @Composable () -> Unit = {},
    actions: @Composable () -> Unit = {},
    trailingContent: (@Composable () -> Unit)? = null,
    onTitleClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The container colour is overridden with the theme's surface colour.
    CenterAlignedTopAppBar(
        navigationIcon = {
            if (showBack) {
                // When showBack is false the navigation slot stays empty, so onBack can never be
                // invoked.
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        },
        title = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // onTitleClick is wired to the beta chip, so it fires only when showBeta is true
                // and the chip is tapped; the title text itself has no click handler.
                TitleWithBetaChip(
                    title = title,
                    showBeta = showBeta,
                    onBetaClick = onTitleClick
                )
                // A null subtitle adds nothing; an empty string still adds a Text below the title.
                subtitle?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
            }
        },
        actions = {
            actions()
            trailingContent?.invoke()
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        modifier = modifier
    )
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun TitleBarPreview() {
    // AppTheme supplies the colour scheme and typography that MaterialTheme reads inside TitleBar;
    // the two @Preview annotations render this once normally and once in night mode.
    AppTheme {
        Column {
            TitleBar(
                title = "Settings",
                subtitle = "Configure your app",
                showBack = true,
                trailingContent = {
                    IconButton(onClick = {}) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Close"
                        )
                    }
                },
                onBack = {}
            )
            
            // An empty 24dp-high Box acts as a spacer between the two sample bars.
            Box(modifier = Modifier.height(24.dp))
            
            // The second sample covers the beta chip path with no subtitle or trailing content.
            TitleBar(
                title = "Premium Settings",
                showBack = true,
                showBeta = true,
                onBack = {}
            )
        }
    }
}

@Composable
fun TitleWithBetaChip(
    title: String,
    showBeta: Boolean = false,
    onBetaClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Long titles wrap to at most two lines, then end in an ellipsis.
        Text(
            text = title,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        if (showBeta) {
            BetaChip(onClick = onBetaClick)
        }
    }
}

/** The beta chip's icon, in the chip's icon size. */
@Composable
fun ChipIcon(painter: Painter, contentDescription: String?) {
    // FilterChipDefaults.IconSize keeps the painter at the size the chip's icon slot uses.
    Icon(painter, contentDescription, Modifier.size(FilterChipDefaults.IconSize))
}

/** A title bar icon, tinted like the bar's other icons. */
@Composable
fun BarIcon(imageVector: ImageVector, contentDescription: String?) {
    // onSurfaceVariant is the same colour TitleWithBetaChip uses for the title text.
    Icon(imageVector, contentDescription, tint = MaterialTheme.colorScheme.onSurfaceVariant)
}
