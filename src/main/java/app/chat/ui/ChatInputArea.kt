/*
 * Lays out the chat composer from plain values and callbacks fixed at construction, so the caller
 * must build a new instance to show a new draft, error or sending state. Edits flow out through
 * onTextChange and come back as the next text, which makes the field controlled: if the caller
 * ignores an edit, the field keeps showing the old text. The character limit is read from a
 * feature flag on every composition. The send button decides from isSending and the draft alone
 * whether onSend may run, and taps on the error row's suggestions go to onExpand.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soldezo.views.chatScreen.ChatViewModel
import com.soldezo.views.subscriptionScreen.FeatureFlag
import com.soldezo.views.subscriptionScreen.FeatureFlagManager

/**
 * Chat input area: an optional error or suggestion row, the text field with its send button, and a
 * fixed disclaimer line underneath.
 */
class ChatInputArea(
    private val errorMessage: String?,
    private val suggestions: List<String>,
    private val focusManager: FocusManager,
    private val viewModel: ChatViewModel,
    private val onExpand: () -> Unit,
    private val text: String,
    private val onTextChange: (String) -> Unit,
    private val isEnabled: Boolean,
    private val isSending: Boolean,
    private val onSend: () -> Unit,
) {
    /**
     * Only the row's focus flag is remembered, so every recomposition re-reads the constructor
     * values and the feature flag.
     */
    @Composable
    operator fun invoke() {
        // Children stack as the animated error row, the input row and the disclaimer, so the error
        // row pushes the other two down as it opens.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // ---- Error row (inline) ----
            AnimatedVisibility(!errorMessage.isNullOrBlank()) {
                // Shown only while errorMessage is non-blank, so an empty or whitespace-only
                // message hides the row.
                SuggestionRowContent(
                    text = errorMessage,
                    items = suggestions,
                    focusManager = focusManager,
                    viewModel = viewModel,
                    onSuggestionClick = onExpand,
                )
            }

            // ---- Main input row ----
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Kept across recompositions of this row and set to true on the first edit.
                var isFocused by remember { mutableStateOf(false) }
                // Falls back to 500 when the flag value is not a whole number, such as an empty
                // string or "abc".
                val charLimit =
                    FeatureFlagManager.getFeatureValue(FeatureFlag.CHAT_BOT_CHARACTER_LIMIT)
                        .toIntOrNull() ?: 500

                // The field shows text rather than its own state, and it grows from 40 dp up to
                // five lines before it scrolls. With a limit of 0 only the empty string passes, so
                // deleting everything still works; a negative limit rejects every edit, even a
                // deletion to empty. isEnabled affects only this field.
                TextField(
                    value = text,
                    onValueChange = remember(charLimit, onTextChange) {
                        // Rebuilt only when charLimit or onTextChange changes, so the field keeps
                        // the same callback otherwise.
                        fun(it: String) {
                            // Set before the limit test, so a rejected edit sets it as well.
                            isFocused = true
                            // An edit over the limit is dropped whole, not cut down. With a limit
                            // of 500 and 490 characters typed, pasting 20 more leaves the text
                            // unchanged.
                            if (it.length <= charLimit) onTextChange(it)
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 40.dp),
                    enabled = isEnabled,
                    placeholder = { Text("Type a message...") },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 5,
                    shape = RoundedCornerShape(24.dp),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                )

                Spacer(Modifier.width(8.dp))

                // A blank draft or a send already in progress disables the button, so onSend is
                // never called for whitespace-only text.
                val canSend = !isSending && text.isNotBlank()
                // The button's enabled state comes from canSend alone, so isEnabled does not
                // disable it: while the field is disabled, a non-blank draft can still be sent.
                // The icon is a SendingIndicatorLambda built on every composition of the button
                // content from the current isSending and text.
                IconButton(
                    onClick = onSend,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(
                            when {
                                // This is the same test as canSend, so the button shows the
                                // primary colour exactly when it can be pressed.
                                text.isNotBlank() && !isSending -> MaterialTheme.colorScheme.primary
                                else -> MaterialTheme.colorScheme.surfaceVariant
                            },
                        ),
                    enabled = canSend,
                ) { SendingIndicatorLambda(isSending, text).invoke(currentComposer, 0) }
            }

            // Always shown, whatever the error, sending or enabled state.
            Text(
                text = "Responses may be inaccurate, incomplete, or outdated. Double-check it and use with caution.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
