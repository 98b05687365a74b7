/*
 * Renders the preamble screen's scrolling body: a row with the remove-ads button and a settings
 * icon, the native ad slot, then the preamble text styled from four State values that the caller
 * owns. The settings icon only sets isExpanded to true. The sheet is composed after the column
 * while that flag stays true, and its dismissal goes through StateToggleAction built on the same
 * isExpanded. The same font, spacing and font-index states feed both the text and the sheet
 * content.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.contentscreen.compose.SettingsSheetContent
import com.soldezo.R
import com.soldezo.ad.NativeAdResult
import com.soldezo.ad.NativeAdSlot
import com.soldezo.ad.RemoveAdsButton
import com.soldezo.data.Repository.SettingsPreferenceHelper
import com.soldezo.views.contentScreen.fonts
import kotlinx.coroutines.CoroutineScope
import unnamed.StateToggleAction

/**
 * The preamble's text in the stored reading settings, its ad slot, and the settings sheet, which
 * opens while isExpanded is true and saves each change through the helper.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreambleBodyLambda(
    innerPadding: PaddingValues,
    scrollState: ScrollState,
    isExpanded: MutableState<Boolean>,
    scope: CoroutineScope,
    helper: SettingsPreferenceHelper,
    context: Context,
    onRemoveAdsClick: () -> Unit,
    fontSize: State<Float>,
    lineHeight: State<Float>,
    letterSpacing: State<Float>,
    fontIndex: State<Int>,
    nativeAd: NativeAdResult?
) {
    // innerPadding is applied before verticalScroll, so the scaffold insets stay fixed while the
    // content scrolls. The horizontal padding comes after it, inside the scrolled area.
    Column(
        Modifier
            .padding(innerPadding)
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RemoveAdsButton(onRemoveAdsClick)
            // The weighted spacer takes all the free width, which pushes the settings icon to the
            // end of the row.
            Spacer(Modifier.weight(1f))
            // Only opens the sheet. Closing it is left to the sheet's dismiss action.
            IconButton(onClick = { isExpanded.value = true }) {
                Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.reading_settings))
            }
        }
        NativeAdSlot(nativeAd)
        // lineHeight is a multiplier of the font size, not a size of its own: with fontSize 18 and
        // lineHeight 1.5, lines are 27 sp apart. fonts is indexed directly, so fontIndex must lie
        // within its range.
        Text(
            stringResource(R.string.preamble_text),
            fontSize = fontSize.value.sp,
            lineHeight = (fontSize.value * lineHeight.value).sp,
            letterSpacing = letterSpacing.value.sp,
            fontFamily = fonts[fontIndex.value]
        )
    }
    if (isExpanded.value) {
        // This flow is collected only while the sheet is open. It reads true until the helper's
        // flow first emits.
        val showArabic = helper.getShowArabic(context).collectAsState(initial = true)
        ModalBottomSheet(
            onDismissRequest = StateToggleAction(isExpanded, 13) as () -> Unit,
            content = SettingsSheetContent(scope, helper, context, onRemoveAdsClick, fontSize, letterSpacing, lineHeight, showArabic, fontIndex)
        )
    }
}
