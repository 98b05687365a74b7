/*
 * Builds the Home screen: a title bar with a search action above one lazy column. The column holds
 * the optional content-of-the-day card, up to two native ad slots and the fixed Home items. The
 * card and ads depend on the arguments. The items come from AppConfig and are reported back
 * through onItemClick, whose default does nothing.
 */
package com.soldezo.views.homeScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.soldezo.R
import com.soldezo.ad.NativeAdResult
import com.soldezo.ad.NativeAdSlot
import com.soldezo.composables.TitleBar
import com.soldezo.data.Content
import com.soldezo.data.Part
import com.soldezo.data.Sections

/**
 * Home: the content-of-the-day card, the Home items (AppConfig.homeScreenItems) and, when ads may
 * show, the two native ad slots.
 */
@Composable
fun HomeScreen(
    nativeAd: NativeAdResult?,
    secondaryNativeAd: NativeAdResult?,
    homeContent: Triple<Sections, Part, Content>?,
    showAd: Boolean,
    onContentOfDayClick: () -> Unit,
    onSearchClick: () -> Unit,
    onItemClick: (HomeScreenListItem) -> Unit = {}
) {
    Column(Modifier.fillMaxSize()) {
        TitleBar(
            title = stringResource(R.string.app_name),
            showBack = false,
            actions = {
                IconButton(onClick = onSearchClick) {
                    Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.search_title))
                }
            }
        )
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The card appears only when a content of the day was supplied; with a null triple the
            // list starts without it.
            if (homeContent != null) {
                item { ContentOfTheDayCard(homeContent, onContentOfDayClick) }
            }
            // Both ad slots depend on the same showAd flag: the first sits above the Home items
            // and the second after them, both in the ad_unified_home layout.
            if (showAd) item { NativeAdSlot(nativeAd, R.layout.ad_unified_home) }
            // The whole item is passed back, so the caller can read its destination.
            items(AppConfig.homeScreenItems) { item ->
                MainScreenItemWithIcon(
                    title = stringResource(item.title),
                    subTitle = stringResource(item.subtitle),
                    icon = item.icon,
                    onItemClick = { onItemClick(item) }
                )
            }
            if (showAd) item { NativeAdSlot(secondaryNativeAd, R.layout.ad_unified_home) }
        }
    }
}

@Composable
private fun ContentOfTheDayCard(homeContent: Triple<Sections, Part, Content>, onClick: () -> Unit) {
    // The part in the triple is not shown; only the section title and the article's title and text
    // are.
    val (section, _, content) = homeContent
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.today_reading), style = MaterialTheme.typography.labelLarge)
            Text(section.title, style = MaterialTheme.typography.labelMedium)
            Text(content.title, style = MaterialTheme.typography.titleMedium)
            // The text is cut to four lines with an ellipsis, however long the article.
            Text(content.content, maxLines = 4, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
