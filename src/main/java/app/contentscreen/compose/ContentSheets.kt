/*
 * Builds two Compose bodies for the content screen: the reading-settings sheet, whose changes each
 * go to the preferences helper in a new coroutine, and the article list. Every list item keeps its
 * own bookmark and note lists, loaded by a LaunchedEffect keyed on a refresh counter. Toggling a
 * bookmark bumps that counter, and the note-save callback is handed the same counter.
 */
package app.contentscreen.compose

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.chat.ui.ChatCallback
import com.soldezo.ad.NativeAdResult
import com.soldezo.ad.RemoveAdsButton
import com.soldezo.data.Bookmark
import com.soldezo.data.Note
import com.soldezo.data.Repository.DataStoreManager
import com.soldezo.data.Repository.SettingsPreferenceHelper
import com.soldezo.data.Sections
import com.soldezo.views.contentScreen.ContentItem
import com.soldezo.views.contentScreen.ThemeBottomSheetContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ActionCallback

/** The reading-settings sheet's body: each change is saved through the helper. */
fun SettingsSheetContent(
    scope: CoroutineScope,
    helper: SettingsPreferenceHelper,
    context: Context,
    onPremiumRequired: () -> Unit,
    fontSize: State<Float>,
    letterSpacing: State<Float>,
    lineHeight: State<Float>,
    showArabic: State<Boolean>,
    fontIndex: State<Int>
): @Composable ColumnScope.() -> Unit = {
    ThemeBottomSheetContent(
        fontSize.value, letterSpacing.value, lineHeight.value, showArabic.value, fontIndex.value,
        { scope.launch { helper.setFontSize(context, it) } },
        { scope.launch { helper.setLetterSpacing(context, it) } },
        { scope.launch { helper.setLineHeight(context, it) } },
        { scope.launch { helper.setFontIndex(context, it) } },
        { scope.launch { helper.setShowArabic(context, it) } },
        onPremiumRequired
    )
}

/**
 * One item per article of the section, parts flattened in order, so an article's list position is
 * its index in that flat list. Each item reads its bookmark and note from the store, and reloads
 * them after a change.
 */
fun LazyColumnContent(
    sections: Sections,
    sectionTitle: String,
    sectionId: Int,
    adIndex: Int,
    nativeAd: NativeAdResult?,
    canShowAds: Boolean,
    onRemoveAdsClick: () -> Unit,
    scope: CoroutineScope,
    dataStore: DataStoreManager?,
    selectedContentId: Int?,
    searchTerm: String,
    onChatAssist: Function1<Int, Unit>,
    showSettings: MutableState<Boolean>,
    fontIndex: State<Int>,
    fontSize: State<Float>,
    letterSpacing: State<Float>,
    lineHeight: State<Float>,
    showArabic: State<Boolean>,
    showSearch: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    sheetState: MutableState<Boolean>
): LazyListScope.() -> Unit = {
    val entries = sections.part.flatMap { part -> part.content.map { part to it } }
    itemsIndexed(entries) { index, (part, content) ->
        val context = LocalContext.current
        // Only ever used as the effect key, so each increment reruns the load whatever the value
        // is.
        val refresh = remember { mutableStateOf(0) }
        // Empty until the first load finishes, so an item first composes as unbookmarked and
        // without a note.
        val bookmarks = remember { mutableStateOf<List<Any?>>(emptyList()) }
        val notes = remember { mutableStateOf<List<Any?>>(emptyList()) }
        // With no store the lists stay empty and the effect does nothing.
        LaunchedEffect(refresh.value) { dataStore?.let { loadBookmarksAndNotes(it, bookmarks, notes) } }
        // An article matches only when the section, part and content ids all agree; if several
        // bookmarks match, only the first is shown and removed.
        val bookmark = bookmarks.value.filterIsInstance<Bookmark>()
            .firstOrNull { it.sectionId == sectionId && it.partId == part.id && it.contentId == content.id }
        // Unlike the bookmark, the last matching note wins, and its id is given to the save
        // callback below so the saved note carries it.
        val note = notes.value.filterIsInstance<Note>()
            .lastOrNull { it.sectionId == sectionId && it.partId == part.id && it.contentId == content.id }
        // Uses the bookmark captured in this composition: if it exists it is removed whatever
        // contentId is, otherwise a new one is added only for a non-null contentId.
        val toggleBookmark: (Int?) -> Unit = { contentId ->
            scope.launch {
                dataStore?.let { store ->
                    if (bookmark != null) store.removeBookmark(bookmark)
                    else if (contentId != null) store.addBookmark(Bookmark(contentId, part.id, sectionId))
                }
                // Bumped after the store call in the same coroutine, and even when there is no
                // store, so a reload always follows.
                refresh.value++
            }
        }
        // index counts across parts: with parts of 2 and 3 articles, the second part's first
        // article is index 2, and adIndex 2 puts the ad there. The live query is highlighted while
        // the search bar is shown, otherwise the term the screen was opened with.
        ContentItem(
            content, sectionId, part.id,
            if (showSearch.value) searchQuery.value else searchTerm, index,
            fontSize.value, letterSpacing.value, lineHeight.value, fontIndex.value,
            nativeAd, bookmark != null, note?.text.orEmpty(), note != null,
            { ActionCallback(12, toggleBookmark, content)() },
            { onChatAssist(content.id) },
            { saved -> dataStore?.let { ChatCallback(scope, it, refresh)(saved.copy(id = note?.id)) } },
            canShowAds && index == adIndex, showArabic.value,
            { ActionCallback(10, content, context)() }
        )
        // The remove-ads button follows the same item that carries the ad.
        if (canShowAds && index == adIndex) RemoveAdsButton(onRemoveAdsClick)
    }
}
