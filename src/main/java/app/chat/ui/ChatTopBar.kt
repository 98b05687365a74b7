/*
 * Builds the chat screen's top area: a title bar with back, a beta badge and a trailing slot, over
 * a text-to-speech player bar that animates in and out. It only passes state on. The title tap
 * toggles showBetaDisclaimer, the trailing slot is driven by the view model, and the player bar
 * gets the same speech holders, so its own actions change what is shown here.
 */
package app.chat.ui

import android.speech.tts.TextToSpeech
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambdas.ChatScaffoldSlots
import com.soldezo.composables.TitleBar
import com.soldezo.views.chatScreen.ChatViewModel
import com.soldezo.views.chatScreen.isVisible
import unnamed.StateToggleAction

@Composable
fun ChatTopBar(
    onBackClick: () -> Unit,
    viewModel: ChatViewModel,
    showBetaDisclaimer: MutableState<Boolean>,
    isVisible: MutableState<Boolean>,
    speechText: MutableState<String?>,
    speechProgress: MutableState<Float>,
    isSpeaking: MutableState<Boolean>,
    textToSpeech: MutableState<TextToSpeech?>
) {
    Column(
        modifier = Modifier.padding(top = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // remember has no keys, so the toggle action stays bound to the first showBetaDisclaimer
        // holder and a different holder passed later is not used. The trailing slot builds a new
        // ChatScaffoldSlots of kind 2 each time that slot composes.
        TitleBar(
            title = "Chat",
            showBack = true,
            showBeta = true,
            onBack = onBackClick,
            onTitleClick = remember { StateToggleAction(showBetaDisclaimer, 1) } as () -> Unit,
            trailingContent = { ChatScaffoldSlots(viewModel, 2).invoke(currentComposer, 0) }
        )

        // The player bar is shown only while isVisible is true, and it slides and fades vertically
        // on entering and leaving.
        AnimatedVisibility(
            visible = isVisible(isVisible),
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            // Mode 0 gives the bar a speech toggle with actionType 0 and a close callback with
            // mode 0.
            ChatTtsPlayerBar(
                mode = 0,
                text = speechText,
                progress = speechProgress,
                isSpeaking = isSpeaking,
                isVisible = isVisible,
                textToSpeech = textToSpeech
            )
        }
    }
}
