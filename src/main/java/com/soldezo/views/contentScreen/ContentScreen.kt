/*
 * Renders a section's articles with search-in-content, per-article actions and reading settings
 * read from preferences. ContentScreen keeps the screen state (query, matches, current match,
 * sheet visibility) in remembered MutableStates and hands the same state objects to the title bar
 * and ScreenContent. Changing the query resets the current match to 0 and reruns the match search.
 * accessContentScreenFindMatches fills matches with indices into the section's flattened contents,
 * and navigateToMatch steps through them with wrap-around. highlightMatches marks every
 * case-insensitive occurrence in each paragraph.
 */
package com.soldezo.views.contentScreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.contentscreen.compose.ContentItemVisibilityLambda
import app.contentscreen.compose.HighlightedTextContent
import app.contentscreen.compose.NoteSubmitAction
import app.contentscreen.compose.ScreenContent
import app.contentscreen.compose.ScrollToPageTask
import app.contentscreen.compose.TitleBarLambda
import app.contentscreen.compose.scrollToSectionItem
import app.contentscreen.compose.searchMatchesTask
import com.soldezo.ad.NativeAdResult
import com.soldezo.ad.NativeAdSlot
import com.soldezo.data.Content
import com.soldezo.data.Note
import com.soldezo.data.Repository.DataStoreManager
import com.soldezo.data.Repository.SettingsPreferenceHelper
import com.soldezo.data.Sections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The reading fonts, indexed by the stored font index. */
val fonts: List<FontFamily> = themes.map { it.fontFamily }

/**
 * A section's articles in the stored reading settings, scrolled to the given article. The title
 * bar opens the in-content search and the reading-settings sheet; each article can be bookmarked,
 * noted, shared and quoted to the chat.
 */
@Composable
fun ContentScreen(
    title: String,
    searchTerm: String,
    contentSection: Sections,
    selectedSectionId: Int,
    selectedPartId: Int,
    selectedContentId: Int?,
    onBack: () -> Unit,
    onGotoSearch: () -> Unit,
    onRemoveAdsClick: () -> Unit,
    onChatAssist: (String) -> Unit,
    nativeAdResult: NativeAdResult? = null
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // SettingsPreferenceHelper is an object, so remember only holds that one instance; its getters
    // return flows that are collected below.
    val helper = remember { SettingsPreferenceHelper }
    // remember keeps one DataStoreManager across recompositions instead of building a new one on
    // every pass.
    val dataStore = remember { DataStoreManager(context) }
    val listState = rememberLazyListState()
    val showSettingsSheet = remember { mutableStateOf(false) }
    // The search bar starts open only when the screen is reached with a non-empty searchTerm, and
    // the query is seeded with it so the first match search runs on that term.
    val showSearch = remember { mutableStateOf(searchTerm.isNotEmpty()) }
    val searchQuery = remember { mutableStateOf(searchTerm) }
    // matches holds indices into the section's contents flattened in part order; matchedContents
    // holds the matching Content objects in the same order.
    val matches = remember { mutableStateOf<List<Int>>(emptyList()) }
    val matchedContents = remember { mutableStateOf<List<Any?>>(emptyList()) }
    // currentMatch is an index into matches, kept in 0 until matches.size by navigateToMatch.
    val currentMatch = remember { mutableStateOf(0) }
    val refresh = remember { mutableStateOf(false) }
    // Until each preference flow emits, the collected states show these defaults: a 20 sp font, a
    // 1.5 line-height multiplier, no extra letter spacing, the first font and Arabic text shown.
    val fontSize = helper.getFontSize(context).collectAsState(initial = 20f)
    val lineHeight = helper.getLineHeight(context).collectAsState(initial = 1.5f)
    val letterSpacing = helper.getLetterSpacing(context).collectAsState(initial = 0f)
    val fontIndex = helper.getFontIndex(context).collectAsState(initial = 0)
    val showArabic = helper.getShowArabic(context).collectAsState(initial = true)

    // Reruns whenever selectedContentId changes, scrolling listState to that article in
    // contentSection.
    LaunchedEffect(selectedContentId) { scrollToSectionItem(selectedContentId, contentSection, listState) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(searchQuery.value) {
        // The current match is reset before the new search so it never points past the end of a
        // shorter match list.
        currentMatch.value = 0
        // matches goes through an unchecked cast to the List<Any?> state type that
        // searchMatchesTask takes; the same state object is read elsewhere as List<Int>.
        searchMatchesTask(searchQuery, contentSection, matches as MutableState<List<Any?>>, matchedContents)
    }

    // The title bar and ScreenContent share the same showSearch and showSettingsSheet objects, so
    // a change made by one is seen by the other on recomposition. The chat-assist callback quotes
    // the article through chatQuote and calls onChatAssist only when the id is found.
    Scaffold(
        topBar = { TitleBarLambda(title, onBack, showSearch, showSettingsSheet).invoke(currentComposer, 0) }
    ) { innerPadding ->
        ScreenContent(
            innerPadding, showSettingsSheet, scope, helper, context, onRemoveAdsClick,
            fontSize, letterSpacing, lineHeight, showArabic, fontIndex,
            listState, contentSection, selectedSectionId, title, 0, nativeAdResult, scope, dataStore,
            selectedContentId, searchTerm,
            { contentId -> chatQuote(contentSection, contentId)?.let(onChatAssist) },
            showSearch, searchQuery, matches, currentMatch, true, refresh, showSettingsSheet
        )
    }
}

/** The article's title and text, as the chat quotes it. */
private fun chatQuote(section: Sections, contentId: Int): String? =
    section.part.flatMap { it.content }.firstOrNull { it.id == contentId }?.let { "${it.title}\n\n${it.content}" }

/**
 * Fills matches with the list positions of the articles whose title or text contains the query
 * (ignoring case), and results with those articles; a blank query matches nothing.
 */
fun accessContentScreenFindMatches(
    sections: Sections,
    matches: MutableState<List<Any?>>,
    results: MutableState<List<Any?>>,
    query: String
) {
    // Parts are flattened in order, so an index counts across parts: with parts of 2 and 3
    // articles, the first article of the second part is index 2.
    val contents = sections.part.flatMap { it.content }
    // withIndex keeps each article's flattened position through the filter; a blank query
    // short-circuits to an empty list so whitespace never matches.
    val found = if (query.isBlank()) emptyList() else contents.withIndex().filter { (_, content) ->
        content.title.contains(query, ignoreCase = true) || content.content.contains(query, ignoreCase = true)
    }
    // Both states come from the same found list, so matches[i] is the position of results[i].
    matches.value = found.map { it.index }
    results.value = found.map { it.value }
}

/** Steps to the next (or previous) match, wrapping around, and scrolls the list to it. */
fun navigateToMatch(
    scope: CoroutineScope,
    matches: MutableState<List<Int>>,
    currentMatch: MutableState<Int>,
    listState: LazyListState,
    forward: Boolean
) {
    val count = matches.value.size
    // With no matches the current match is left unchanged and nothing scrolls.
    if (count == 0) return
    // Going back adds count - 1 rather than subtracting 1, which keeps the sum non-negative before
    // the modulo: with 3 matches, back from 0 gives (0 + 2) % 3 = 2, and forward from 2 gives 3 %
    // 3 = 0.
    currentMatch.value = (currentMatch.value + if (forward) 1 else count - 1) % count
    // The states themselves are passed, not their values, so ScrollToPageTask sees currentMatch
    // after the update above.
    scope.launch { ScrollToPageTask(listState, matches, currentMatch) }
}

/** One article: its header (bookmark, note, chat assist, share), its text, and an ad slot. */
@Composable
fun ContentItem(
    content: Content,
    sectionId: Int,
    partId: Int,
    query: String,
    index: Int,
    fontSize: Float,
    letterSpacing: Float,
    lineHeight: Float,
    fontIndex: Int,
    nativeAd: NativeAdResult?,
    isBookmarked: Boolean,
    note: String,
    hasNote: Boolean,
    onBookmarkClick: () -> Unit,
    onChatAssistClick: () -> Unit,
    onNoteCreated: (Note) -> Unit,
    showAd: Boolean,
    showArabic: Boolean,
    onShareClick: () -> Unit
) {
    // Each article ends with 12 dp of bottom padding, separating it from the next item or its ad.
    Column(Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        // The note action is bound to this article and its part and section ids, so a note
        // submitted from the header is built for them and passed to onNoteCreated.
        ContentHeader(
            content.title, note, fontSize, letterSpacing, lineHeight, fontIndex, isBookmarked, hasNote,
            onBookmarkClick, NoteSubmitAction(onNoteCreated, content, partId, sectionId)::invoke,
            onChatAssistClick, onShareClick
        )
        // The narrated text and the main text are laid out left to right in the chosen font;
        // fonts[fontIndex] throws when fontIndex is outside 0 until fonts.size.
        HighlightedTextView(
            content.narrated, content.content, query, fontSize, letterSpacing, lineHeight,
            fonts[fontIndex], LayoutDirection.Ltr, Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)
        )
        // The Arabic block appears only when the setting is on and the article has Arabic text;
        // toggling the setting animates it in or out.
        AnimatedVisibility(visible = showArabic && content.contentArabic.isNotEmpty()) {
            with(ContentItemVisibilityLambda(content, query, fontSize, letterSpacing, lineHeight, fontIndex)) { invoke() }
        }
        // The ad slot follows the article only when showAd is true, so the caller decides which
        // articles carry an ad.
        if (showAd) NativeAdSlot(nativeAd)
    }
}

/** Text paragraphs laid out in the given direction, selectable, with the query highlighted. */
@Composable
fun HighlightedTextView(
    text: String?,
    text2: String,
    query: String,
    fontSize: Float,
    letterSpacing: Float,
    lineHeight: Float,
    fontFamily: FontFamily,
    layoutDirection: LayoutDirection,
    modifier: Modifier = Modifier
) {
    // The layout direction is overridden only for the content inside, so the surrounding screen
    // keeps its own direction.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        // A null text becomes an empty string before it is passed on.
        HighlightedTextContent(modifier, text.orEmpty(), text2, query, fontSize, letterSpacing, lineHeight, fontFamily)
            .invoke(currentComposer, 0)
    }
}

/** The non-empty paragraphs, each query occurrence (ignoring case) on the highlight colour. */
@Composable
fun HighlightedParagraphs(
    modifier: Modifier,
    text: String,
    text2: String,
    query: String,
    fontSize: Float,
    letterSpacing: Float,
    lineHeight: Float,
    fontFamily: FontFamily
) {
    // The highlight background is the theme's primaryContainer colour, so it follows the current
    // MaterialTheme colour scheme.
    val highlight = SpanStyle(background = MaterialTheme.colorScheme.primaryContainer)
    Column(modifier) {
        // Empty paragraphs are dropped, so a missing first text adds no blank line. Line height is
        // the multiplier times the font size: 20 sp at 1.5 gives 30 sp.
        listOf(text, text2).filter { it.isNotEmpty() }.forEach { paragraph ->
            Text(
                highlightMatches(paragraph, query, highlight),
                fontSize = fontSize.sp,
                letterSpacing = letterSpacing.sp,
                lineHeight = (fontSize * lineHeight).sp,
                fontFamily = fontFamily
            )
        }
    }
}

/** The text with every occurrence of query (ignoring case) in the given style. */
fun highlightMatches(text: String, query: String, style: SpanStyle) = buildAnnotatedString {
    // start marks the first character not yet appended; the final append adds everything after the
    // last match, or the whole text when there is none.
    var start = 0
    // A blank query skips the loop; an empty one would otherwise match at the same index forever
    // without advancing start.
    if (query.isNotBlank()) {
        var found = text.indexOf(query, ignoreCase = true)
        // For "Law and law" with query "law", matches at 0 and 8 append "", styled "Law", " and ",
        // styled "law", then the empty rest. Searching resumes after each match, so overlapping
        // occurrences are not marked twice.
        while (found >= 0) {
            append(text.substring(start, found))
            // The styled piece is cut from text, so it keeps the text's own casing rather than the
            // query's.
            withStyle(style) { append(text.substring(found, found + query.length)) }
            start = found + query.length
            found = text.indexOf(query, start, ignoreCase = true)
        }
    }
    append(text.substring(start))
}

/** Plain text in the current style. */
@Composable
fun PlainText(text: String) {
    Text(text)
}

/**
 * These are top-level values, so each icon and placeholder lambda is one shared instance rather
 * than a new one per call site.
 */
val previousButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "Previous") }
val nextButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "Next") }
val searchPlaceholder: @Composable () -> Unit = { PlainText("Search in content") }
val clearQueryIcon: @Composable () -> Unit = { Icon(Icons.Filled.Clear, contentDescription = "Clear") }

/** Saves the note, then bumps refresh so the article's note is read again. */
fun saveNote(scope: CoroutineScope, dataStore: DataStoreManager, refresh: MutableState<Int>, note: Note) {
    scope.launch {
        // Both steps run in the launched coroutine, so saveNote suspends that coroutine and not
        // the caller; if saveNote throws, refresh is not bumped.
        dataStore.saveNote(note)
        refresh.value++
    }
}
