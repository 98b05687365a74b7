/*
 * Defines the reading fonts and the reading-settings sheet. The sheet is stateless: it shows the
 * values it is given and reports each slider, switch and font choice through its callbacks. The
 * caller must store the new value and recompose with it for a control to move. The font row is
 * built by TextLimitAndListLambda from the current index, the font-change callback and the premium
 * callback, and FontCustomizationButton draws a single choice.
 */
package com.soldezo.views.contentScreen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.chat.ui.TextLimitAndListLambda
import com.soldezo.R
import com.soldezo.ui.theme.manrope

/** A reading font: its name and family. */
class FontTheme(val label: String, val fontFamily: FontFamily)

/** The reading fonts in the settings sheet's order; the first two are free. */
val themes: List<FontTheme> = listOf(
    FontTheme("Outfit", manrope),
    FontTheme("Roboto", FontFamily(Font(R.font.roboto_regular))),
    FontTheme("Poppins", FontFamily(Font(R.font.poppins_regular))),
    FontTheme("Manrope", FontFamily(Font(R.font.manrope_regular))),
    FontTheme("Times", FontFamily(Font(R.font.times_new_roman))),
    FontTheme("Comic", FontFamily(Font(R.font.comic_sans)))
)

/** The reading-settings sheet: font size, line height, letter spacing, the Arabic text and the font. */
@Composable
fun ThemeBottomSheetContent(
    fontSize: Float,
    letterSpacing: Float,
    lineHeight: Float,
    showArabic: Boolean,
    fontIndex: Int,
    onFontSizeChange: (Float) -> Unit,
    onLetterSpacingChange: (Float) -> Unit,
    onLineHeightChange: (Float) -> Unit,
    onFontIndexChange: (Int) -> Unit,
    onShowArabicChange: (Boolean) -> Unit,
    onPremiumRequired: () -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
        Text(stringResource(R.string.reading_settings), style = MaterialTheme.typography.titleLarge)
        // The label truncates the size, so 20.7 reads as 20, while the slider keeps the float.
        Text(stringResource(R.string.font_size, fontSize.toInt()))
        // Font size spans 12 to 36 sp; line height below is a 1 to 2.5 multiplier of it, and
        // letter spacing spans 0 to 4.
        Slider(value = fontSize, onValueChange = onFontSizeChange, valueRange = 12f..36f)
        Text(stringResource(R.string.line_height, lineHeight))
        Slider(value = lineHeight, onValueChange = onLineHeightChange, valueRange = 1f..2.5f)
        Text(stringResource(R.string.letter_spacing, letterSpacing))
        Slider(value = letterSpacing, onValueChange = onLetterSpacingChange, valueRange = 0f..4f)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.show_arabic), modifier = Modifier.weight(1f))
            Switch(checked = showArabic, onCheckedChange = onShowArabicChange)
        }
        Text(stringResource(R.string.font), modifier = Modifier.padding(top = 8.dp))
        @Suppress("UNCHECKED_CAST")
        LazyRow(content = TextLimitAndListLambda(fontIndex, onFontIndexChange as (Any?) -> Any?, onPremiumRequired, 1) as LazyListScope.() -> Unit)
    }
}

/** A font choice; a locked one shows a lock and its click opens the premium sheet instead. */
@Composable
fun FontCustomizationButton(label: String, fontFamily: FontFamily, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // The button stays clickable whatever enabled is; enabled only adds the lock icon, so the
    // onClick passed in decides what a locked choice does.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.padding(end = 8.dp),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline)
    ) {
        if (!enabled) {
            Icon(Icons.Filled.Lock, contentDescription = null)
            Spacer(Modifier.width(4.dp))
        }
        // The label is drawn in its own font family, so each choice previews its font.
        Text(label, fontFamily = fontFamily)
    }
}
