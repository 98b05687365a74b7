/*
 * Fills the chat scaffold's body: either an empty-state placeholder or the message list, a
 * scroll-to-bottom button under the list, and the feedback and beta disclaimer dialogs. All state
 * is owned by the caller and arrives as State or MutableState holders. This class reads them
 * during composition and hands the mutable ones to the list items, the feedback form and the
 * dialogs, which write back into them. List items are produced by NavGraphLambda applied to the
 * LazyColumn's scope, so item layout and item actions live there. Because the same holders reach
 * several children, a flag set by a list item, such as showFeedbackDialogState, opens the dialog
 * composed here.
 */
package app.chat.ui

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.soldezo.R
import com.soldezo.composables.BetaDisclaimerDialog
import com.soldezo.views.chatScreen.AIcon
import com.soldezo.data.Chat.Chat
import com.soldezo.composables.FeedbackDialog
import app.lambdas.NavGraphLambda
import android.speech.tts.TextToSpeech
import androidx.compose.runtime.currentComposer
import com.soldezo.views.chatScreen.ChatViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Content of the ChatScreen scaffold, laid out inside the scaffold's padding.
 */
class ChatScaffoldContent(
    private val lazyListState: LazyListState,
    private val messages: State<List<Chat>>,
    private val keyboardController: SoftwareKeyboardController?,
    private val context: Context,
    private val viewModel: ChatViewModel,
    private val loadingState: State<Boolean>,
    private val showScrollToBottomState: State<Boolean>,
    private val showTtsPlayerState: MutableState<Boolean>,
    private val speakingTextState: MutableState<String?>,
    private val speechProgressState: MutableState<Float>,
    private val isSpeakingState: MutableState<Boolean>,
    private val textToSpeechState: MutableState<TextToSpeech?>,
    private val lastUserMessageState: MutableState<String>,
    private val feedbackResponseState: MutableState<String>,
    private val inputTextState: MutableState<String>,
    private val showFeedbackDialogState: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val showBetaDisclaimerState: MutableState<Boolean>
) {
    /**
     * Reading messages, the scroll flag and both dialog flags through .value in this body means a
     * change to any of them recomposes the whole body.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Scaffold padding is applied here once, so the list and the scroll button stay clear of
        // the scaffold's own bars.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The message area, then the scroll button; the player bar is in the top bar.
            Column {
                // With no messages, a placeholder replaces the LazyColumn, so lazyListState drives
                // no list until the first message arrives.
                if (messages.value.isEmpty()) {
                    // The placeholder fills the Column and leaves no room below it; the scroll
                    // button that follows is hidden while the list is empty, so nothing is pushed
                    // off screen.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Icon, title and body are separated by 20 dp gaps and centred as one
                        // group, and the two texts come from string resources, so they follow the
                        // device locale.
                        AIcon()
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            text = stringResource(R.string.chat_title),
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        // The body uses a fixed grey and a 14 sp size instead of theme colours and
                        // styles, so it does not follow the colour scheme.
                        Text(
                            text = stringResource(R.string.chat_body),
                            color = Color.Gray,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    // Messages list
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .padding(horizontal = 16.dp),
                        state = lazyListState,
                        contentPadding = PaddingValues(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // The states are passed as MutableState rather than values so that actions
                        // on an item can set the selection, the error text, the dialog text and
                        // the dialog flag, which recomposes this screen.
                        NavGraphLambda(
                            messages, keyboardController, context, viewModel, lastUserMessageState,
                            feedbackResponseState, textToSpeechState, showTtsPlayerState, speakingTextState,
                            inputTextState, showFeedbackDialogState, loadingState
                        )(this)
                    }
                }

                // Both flags are required. When the list is empty the button stays hidden even if
                // showScrollToBottomState is true, because the button works on messages and
                // lazyListState and neither has a list to act on then.
                AnimatedVisibility(
                    visible = showScrollToBottomState.value && messages.value.isNotEmpty(),
                    modifier = Modifier.padding(bottom = 16.dp),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    // The list above uses weight(1f), so it is measured after this button and
                    // takes only the height left, which keeps the button below the list rather
                    // than over it. ScrollFabContent gets the same list state and messages that
                    // drive the visible list.
                    ScrollFabContent(
                        coroutineScope = coroutineScope,
                        listState = lazyListState,
                        messages = messages
                    )
                }

                // The dialog is composed only while the flag is true. Every way of closing it must
                // reset the flag, or it would be shown again on the next recomposition.
                if (showFeedbackDialogState.value) {
                    // The confirm slot is empty, so the dialog closes only through the dismiss
                    // slot, which receives the flag, or through onDismissRequest on a back press
                    // or a tap outside. A new FeedbackSubmitAction is built on each composition of
                    // the text slot, and it gets the context, the last user message, the response
                    // text and the dialog flag itself.
                    AlertDialog(
                        onDismissRequest = { showFeedbackDialogState.value = false },
                        confirmButton = {},
                        dismissButton = { ComposeContentSlot(showFeedbackDialogState, 0).invoke(currentComposer, 0) },
                        title = { Text("Feedback") },
                        text = {
                            FeedbackDialog(FeedbackSubmitAction(context, lastUserMessageState, feedbackResponseState, showFeedbackDialogState))
                        }
                    )
                }
                // Always composed; visibility comes from showDialog. The callback clears the flag
                // so the disclaimer is not shown again.
                BetaDisclaimerDialog(
                    showDialog = showBetaDisclaimerState.value
                ) { showBetaDisclaimerState.value = false }
            }
        }
    }
}
