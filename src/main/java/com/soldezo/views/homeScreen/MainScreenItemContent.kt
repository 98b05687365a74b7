/*
 * Lays out one Home item row: a 40 dp icon, a 16 dp gap, then the title over the subtitle. It is
 * an extension on ColumnScope, so it can only be called inside a Column.
 */
package com.soldezo.views.homeScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soldezo.composables.Title

/** A Home item's row: its icon, then its title over its subtitle. */
@Composable
fun ColumnScope.MainScreenItemContent(title: String, subTitle: String, selected: Boolean, onItemClick: () -> Unit, icon: Int) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
        Spacer(Modifier.width(16.dp))
        // selected only switches the title style between titleLarge and titleMedium; the row's
        // layout is the same either way.
        Title(
            title, subTitle,
            style = if (selected) MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium
        )
    }
}
