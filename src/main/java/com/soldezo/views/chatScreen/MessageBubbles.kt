/*
 * Composable chat bubbles for a conversation screen. The AI bubble sits at the start edge and
 * passes its text to MarkdownCardContent inside a card. When showActions is true, a row of icon
 * buttons appears under the card, and each button hands the message or a plain event to the
 * caller's callbacks. The user bubble sits at the end edge, and a long press on it opens a
 * dropdown menu. One remembered MutableState holds whether that menu is open, and both the gesture
 * and the menu content share it. Two small helpers draw vector or painter icons at a size given in
 * dp.
 */
package com.soldezo.views.chatScreen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldezo.R
import com.soldezo.ui.theme.AppTheme

import app.chat.ui.MarkdownCardContent
import app.chat.ui.UserMessageBubbleLambda
import ui.TopBarOrMenuContent

/**
 * AI message bubble with optional action buttons.
 *
 * Supports thumbs up/down, copy, speak, share actions.
 */
@Composable
fun AIMessageBubble(
    message: String,
    showActions: Boolean = false,
    onSpeak: (String) -> Unit = {},
    onShare: (String) -> Unit = {},
    onCopy: (String) -> Unit = {},
    onThumbsUp: () -> Unit = {},
    onThumbsDown: () -> Unit = {},
    onRegenerate: () -> Unit = {}, // Not used in UI
    modifier: Modifier = Modifier
) {
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = modifier.fillMaxWidth()
    ) {
        // The 40dp end padding keeps AI bubbles clear of the opposite edge. The user card mirrors
        // it with start padding, so the two sides stay visually distinct.
        Column(
            modifier = Modifier.padding(end = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Message content card
            Card(
                shape = RoundedCornerShape(
                    topStart = 4.dp,
                    topEnd = 12.dp,
                    bottomStart = 12.dp,
                    bottomEnd = 12.dp
                )
            ) {
                MarkdownCardContent(text = message)
            }

            // Action buttons row
            if (showActions) {
                // The row is only composed while showActions is true, so with the default of false
                // no buttons or callback lambdas exist.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // The callback is remembered with onSpeak and message as keys, so it is
                    // rebuilt only when one of them changes, and the button gets a stable onClick
                    // across recompositions. It binds the current message, because
                    // ActionTextButton only takes a no-argument click.
                    val onSpeakCallback = remember(onSpeak, message) { { onSpeak(message) } }
                    ActionTextButton(R.drawable.play, onSpeakCallback)

                    // Same binding pattern as the speak button: the copy callback receives this
                    // bubble's message text.
                    val onCopyCallback = remember(onCopy, message) { { onCopy(message) } }
                    ActionTextButton(R.drawable.copy, onCopyCallback)

                    val onShareCallback = remember(onShare, message) { { onShare(message) } }
                    ActionTextButton(R.drawable.share, onShareCallback)

                    // The thumbs callbacks take no argument, so they are passed through directly
                    // without a remembered wrapper.
                    ActionTextButton(R.drawable.hand_thumbsup, onThumbsUp)

                    ActionTextButton(R.drawable.hand_thumbs_down, onThumbsDown)
                }
            }
        }
    }
}

/**
 * Two preview annotations render the bubble once with a background and once in night mode, both
 * with actions shown, over a long mixed-markup sample.
 */
@Preview(showBackground = true)
@Preview(uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AIMessageBubbleWithActionsPreview() {
    AppTheme {
        AIMessageBubble(
            message = """
                ------ff------

                **Here's** a ~~very~~ important block of *_bold_text_* ~~line. 
                I tried rendering his using [markdown-to-annotated-string-converter]
                
                ------ff------
                
                *italic*
                ***bold***
                
                
                ------ff------

                **bold**
                
                
                ------🔥------

                ___bold___

                ------ff------

                ___header___
                ==
                
                
                ------ff------
                
                ___definition__  
                :  like definition lists in Markdown
                
                
                ------ff------
                
                ___subheader___
                --
                
                
                ------ff------
                
                ~~strikethrough~~
                
                
                ------ff------
                
                ***bold-italic foo*** foo ***bold-italic bar*** bar ***bold-italic baz***
                
              """.trimIndent(),
            showActions = true
        )
    }
}

@Composable
fun ActionTextButton(iconRes: Int, onClick: () -> Unit) {
    // The 28dp height modifier shrinks the button row, and the 2dp horizontal padding spaces the
    // icons apart.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .height(28.dp)
            .padding(horizontal = 2.dp)
    ) {
        // Every action button uses the same content description, and Color.Unspecified draws each
        // drawable in its own colours instead of a tint.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "Action",
            tint = Color.Unspecified,
        )
    }
}


/**
 * User message bubble.
 *
 * Right-aligned. Supports a long-press context menu with a rerun option.
 */
@Composable
fun UserMessageBubble(
    message: String,
    modifier: Modifier = Modifier,
    onRerun: () -> Unit = {},
) {
    // The MutableState object is kept apart from the delegated var so that the same instance can
    // be passed to TopBarOrMenuContent. Writes made through menuExpanded and through showDialog
    // reach one value.
    val menuExpandedState = remember { mutableStateOf(false) }
    var menuExpanded by menuExpandedState

    Box(
        contentAlignment = Alignment.CenterEnd,
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // The Unit key installs the gesture detector once, and recomposition does not
                // restart it. A long press only sets the shared state to true, which opens the
                // menu.
                detectTapGestures(
                    onLongPress = { menuExpanded = true }
                )
            }
    ) {
        Card(
            shape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 4.dp,
                bottomStart = 12.dp,
                bottomEnd = 12.dp
            ),
            colors = CardDefaults.cardColors(),
            modifier = Modifier.padding(start = 40.dp)
        ) {
            // The card's content comes from calling the object returned by UserMessageBubbleLambda
            // for this message.
            with(UserMessageBubbleLambda(text = message)) { invoke() }
        }

        // Declared inside the Box, so the menu is anchored to the bubble. A dismiss request resets
        // the shared state to false and closes it.
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false }
        ) {
            // The menu content gets onRerun as its click and can close the menu itself through
            // onMenuExpanded.
            TopBarOrMenuContent(onClick = onRerun, showDialog = menuExpandedState)
        }
    }
}

/** An icon in the given size (dp). */
@Composable
fun SizedIcon(imageVector: ImageVector, contentDescription: String?, size: Float) {
    // The float is turned into dp for both width and height, so 24f gives a 24dp square. The icon
    // keeps Icon's default tint.
    Icon(imageVector, contentDescription, Modifier.size(size.dp))
}

/** A painter icon in the given size (dp), in its own colours. */
@Composable
fun SizedPainterIcon(painter: Painter, contentDescription: String?, size: Float) {
    // Unlike SizedIcon, Color.Unspecified leaves the painter's own colours untouched.
    Icon(painter, contentDescription, Modifier.size(size.dp), tint = Color.Unspecified)
}
