/*
 * Shows a titled screen whose body uses the reader's stored text settings and an optional native
 * ad. The four settings preferences are collected as Compose state, and each starts from a fixed
 * default until its flow emits. A launched effect receives the premium availability state and the
 * ad holder, and fills the holder with an ad. The scaffold puts the title bar on top and hands
 * padding, scrolling, the settings states and the current ad value to the body.
 */
package com.soldezo.views.preambleScreen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import app.ui.screens.PreambleBodyLambda
import app.ui.screens.PreambleLaunchedEffect
import app.ui.screens.TitleBarContent
import com.soldezo.ad.NativeAdResult
import com.soldezo.ui.theme.AppTheme
import com.soldezo.views.subscriptionScreen.SubscriptionFeatureManager

@Composable
fun PreambleScreen(
    title: String,
    onBack: () -> Unit = {},
    onGotoSearch: () -> Unit,
    onRemoveAdsClick: () -> Unit
) {

    // Kept across recompositions and passed to the body, which can read and change it.
    val isExpanded = remember { mutableStateOf(false) }

    val context = LocalContext.current
    val helper = remember { com.soldezo.data.Repository.SettingsPreferenceHelper }
    // Until the stored value arrives, the text is laid out with these defaults (size 20, line
    // height 1.5, no extra spacing, font 0), so the first frame may change once preferences load.
    val fontSize = helper.getFontSize(context).collectAsState(initial = 20f)
    val lineHeight = helper.getLineHeight(context).collectAsState(initial = 1.5f)
    val letterSpacing = helper.getLetterSpacing(context).collectAsState(initial = 0.0f)
    val fontIndex = helper.getFontIndex(context).collectAsState(initial = 0)

    val scope = rememberCoroutineScope()

    // Stays null until the effect stores an ad; because the body receives nativeAdState.value,
    // setting it recomposes the body with the ad.
    val nativeAdState = remember { mutableStateOf<NativeAdResult?>(null) }
    val scrollState = rememberScrollState()

    // Collected as state so changes in feature availability reach the ad effect.
    val isPremium = SubscriptionFeatureManager.getInstance().getFeatureAvailability().collectAsState()

    // Loads the native ad into nativeAdState, depending on the feature availability
    LaunchedEffect (Unit,PreambleLaunchedEffect(context,isPremium,nativeAdState,)
    )

    Scaffold(
        topBar = {
            TitleBarContent(title, onBack, onGotoSearch, 0).invoke(currentComposer, 0)
        },
        floatingActionButton = {
        }
    ) { innerPadding ->
        PreambleBodyLambda(
            innerPadding = innerPadding,
            scrollState = scrollState,
            isExpanded = isExpanded,
            scope = scope,
            helper = helper,
            context = context,
            onRemoveAdsClick = onRemoveAdsClick,
            fontSize = fontSize,
            lineHeight = lineHeight,
            letterSpacing = letterSpacing,
            fontIndex = fontIndex,
            nativeAd = nativeAdState.value
        )
    }
}

// --- PREVIEW ---
@Preview(showBackground = true)
@Composable
fun PreambleScreenPreview() {
    // The preview relies on the default no-op onBack and empty callbacks, so it renders without
    // navigation.
    AppTheme {
        PreambleScreen(
            title = "Chapter 1",
            onGotoSearch = {}, onRemoveAdsClick = {}

        )
    }
}
