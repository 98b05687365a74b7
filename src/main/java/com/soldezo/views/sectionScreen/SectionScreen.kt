/*
 * Builds a lazy list for a set of sections: an ad slot and a remove-ads button first, then one
 * card per section. Under each card whose visibility is on, it adds that section's part headings
 * and content rows. Tapping a card flips the section's visibility in the view model, keyed by
 * title. Tapping a content row passes the section title and the section, part and content ids to
 * onItemClick.
 */
package com.soldezo.views.sectionScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.screens.TitleBarContent
import com.soldezo.ad.NativeAdResult
import com.soldezo.ad.NativeAdSlot
import com.soldezo.ad.RemoveAdsButton
import com.soldezo.data.Sections

/**
 * A file's sections (chapters or schedules). A section's card opens or closes its parts; an
 * article opens the Content screen.
 */
@Composable
fun SectionScreen(
    title: String,
    nativeAdResult: NativeAdResult?,
    onItemClick: (String, Int, Int, Int) -> Unit,
    onBack: () -> Unit,
    onGotoSearch: () -> Unit,
    onRemoveAdsClick: () -> Unit,
    sections: List<Sections>
) {
    // viewModel() returns the instance scoped to the current owner, so open and closed sections
    // survive recomposition of this screen.
    val sectionViewModel: SectionViewModel = viewModel()
    Scaffold(
        topBar = { TitleBarContent(title, onBack, onGotoSearch, 1).invoke(currentComposer, 0) },
        floatingActionButton = { ComposableSingletonsSectionScreenKt.lambda2.invoke(currentComposer, 0) }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The ad slot and the button share one item with no key, so Compose keys that item by
            // its position.
            item {
                NativeAdSlot(nativeAdResult)
                RemoveAdsButton(onRemoveAdsClick)
            }
            // Each key joins a kind prefix with ids, so the three kinds never collide. For
            // example, section 3, part 2, content 7 gives section-3, part-3-2 and content-3-2-7.
            // LazyColumn throws on a repeated key, so ids must be unique within their section and
            // part.
            sections.forEach { section ->
                item(key = "section-${section.id}") {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                            .clickable { sectionViewModel.toggleVisibility(section.title) }
                    ) {
                        Column(Modifier.padding(16.dp)) {
                            Text(section.heading, style = MaterialTheme.typography.labelLarge)
                            Text(section.title, style = MaterialTheme.typography.titleMedium)
                        }
                    }
                }
                // Visibility is asked for by title, so two sections with equal titles use the same
                // key. When it is false, none of that section's part or content items are added.
                if (sectionViewModel.getVisibilityForSection(section.title)) {
                    section.part.forEach { part ->
                        item(key = "part-${section.id}-${part.id}") {
                            // An empty heading with the title Fees gives " Fees", which trim turns
                            // into "Fees".
                            Text(
                                "${part.heading} ${part.title}".trim(),
                                style = MaterialTheme.typography.titleSmall,
                                modifier = Modifier.padding(start = 8.dp, top = 12.dp, bottom = 4.dp)
                            )
                        }
                        items(part.content, key = { "content-${section.id}-${part.id}-${it.id}" }) { content ->
                            ListItem(
                                headlineContent = { Text(content.title) },
                                modifier = Modifier.clickable { onItemClick(section.title, section.id, part.id, content.id) }
                            )
                            // The divider sits inside each content item, so every row has one
                            // below it, the last row included.
                            HorizontalDivider()
                        }
                    }
                }
            }
        }
    }
}
