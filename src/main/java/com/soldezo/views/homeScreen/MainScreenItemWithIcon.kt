/*
 * Builds a home-screen entry as a full-width Card with 30 dp rounded corners that hands its text,
 * icon and selection state to MainScreenItemContent, with light and night previews using a sample
 * icon code.
 */
package com.soldezo.views.homeScreen

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldezo.ui.theme.AppTheme
import com.soldezo.views.noteScreen.randomColor

/**
 * The two annotations render the same sample once in the default mode and once in night mode.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun MainScreenItemPreview() = AppTheme {
    MainScreenItemWithIcon(
        modifier = Modifier,
        title = "Title",
        subTitle = "subtitle",
        icon = 0xE7B5,
        onItemClick = {}
    )
}

/**
 * selected defaults to false and is only passed through to MainScreenItemContent.
 */
@Composable
fun MainScreenItemWithIcon(
    title: String,
    subTitle:String,
    icon: Int,
    selected:Boolean = false,
    onItemClick:()->Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(30.dp)
    // onItemClick is wired to the Card's onClick and also passed into MainScreenItemContent.
    Card (
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        onClick = { onItemClick() },
        content = { MainScreenItemContent(title, subTitle,selected, onItemClick, icon) })
}
@Composable
fun iconColor(): Color {
    // The remembered random color is kept but the theme's primary color is returned
    val color = remember { mutableStateOf(randomColor()) }
    return MaterialTheme.colorScheme.primary
}
