/*
 * Renders the top band of a content screen: a title styled from the reader's font settings, then a
 * right-aligned row of actions for chat assist, bookmarking, notes and sharing. Bookmark and note
 * status come in as flags, and chat assist, bookmark and share clicks are passed straight to the
 * caller's callbacks. Only the note button is handled here: it sets a local flag that shows a
 * bottom sheet holding NotesComponent, which reports the saved text through onNoteSave. HeaderIcon
 * is a small helper for drawing a tinted action icon.
 */
package com.soldezo.views.contentScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.soldezo.ui.theme.AppTheme
import com.soldezo.views.subscriptionScreen.FeatureFlag
import com.soldezo.views.subscriptionScreen.FeatureFlagManager

@Composable
fun ContentHeader(
    text: String,
    note: String,
    fontSize: Float,
    letterSpacing: Float,
    lineSpacing: Float,
    fontIndex: Int,
    isBookMarked: Boolean,
    noteState: Boolean,
    onBookmarkClick: () -> Unit,
    onNoteSave: (String) -> Unit,
    onChatAssistClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Held with remember rather than rememberSaveable, so an open note sheet is closed again if
    // the activity is recreated.
    var isNoteSheetVisible by remember { mutableStateOf(false) }
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        // The title is drawn 3 sp smaller than fontSize, and its line height is computed from
        // fontSize minus 2, times lineSpacing. For example, fontSize 18 and lineSpacing 1.5 give
        // 15 sp text with a 24 sp line height. fontIndex picks the family from fonts.
        Text(
            text,
            style = MaterialTheme.typography.headlineSmall.copy(
                fontSize = (fontSize - 3).sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = letterSpacing.sp,
                lineHeight = ((fontSize - 2) * lineSpacing).sp,
                fontFamily = fonts[fontIndex]

            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The flag is read on every recomposition, and only the chat button depends on it; the
            // other three actions always show.
            if (FeatureFlagManager.isFeatureEnabled(FeatureFlag.CAN_USE_CHAT_BOT)) {
                TextButton(onClick = onChatAssistClick) { Text(text = "Chat Assist") }
            }

            IconButton(
                onClick = onBookmarkClick,
                modifier = Modifier.size(36.dp)
            ) {
                // Only reflects isBookMarked; the star changes only once the caller updates that
                // flag after onBookmarkClick.
                Icon(
                    imageVector = if (isBookMarked) Icons.Filled.Star else Icons.Outlined.Star,
                    contentDescription = "Bookmark"
                )
            }

            // Calls no caller callback; it only opens the sheet. noteState just chooses the filled
            // or outlined edit icon.
            IconButton(
                onClick = { isNoteSheetVisible = true },
                modifier = Modifier.size(36.dp)
            ) {
                Icon(
                    imageVector = if (noteState) Icons.Filled.Edit else Icons.Outlined.Edit,
                    contentDescription = "Note"
                )
            }

            IconButton(
                onClick = onShareClick,
                modifier = Modifier.size(36.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Share,
                    contentDescription = "Share"
                )
            }
        }
    }

    // Composed outside the Column and only while the flag is set. Dismissing by swipe or scrim
    // clears the flag without calling onNoteSave, so only NotesComponent's onSave passes text
    // back.
    if (isNoteSheetVisible) {
        ModalBottomSheet(
            onDismissRequest = { isNoteSheetVisible = false },
            sheetState = rememberModalBottomSheetState()
        ) {
            // Saving the note also closes the sheet
            NotesComponent(
                title = text,
                note = note,
                onSave = { newNote ->
                    onNoteSave(newNote)
                    isNoteSheetVisible = false
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ContentHeaderPreview() {
    AppTheme {
    }
}

/** A header action's icon: 20 dp, in the primary colour. */
@Composable
fun HeaderIcon(painter: Painter, contentDescription: String?) {
    Icon(painter, contentDescription, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
}
