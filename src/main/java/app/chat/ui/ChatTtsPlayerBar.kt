/*
 * Adapts the shared speech state to TTSPlayerBar: it reads the current text and progress, builds
 * the play or pause and close callbacks once, and passes all four on. The callbacks hold the
 * MutableState holders rather than their values, so when they run they act on the current speech
 * state, not a copy taken at composition.
 */
package app.chat.ui

import android.speech.tts.TextToSpeech
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.soldezo.views.chatScreen.getProgress
import com.soldezo.views.chatScreen.getText
import com.soldezo.views.chatScreen.TTSPlayerBar

@Composable
fun AnimatedVisibilityScope.ChatTtsPlayerBar(
    mode: Int,
    text: MutableState<String?>,
    progress: MutableState<Float>,
    isSpeaking: MutableState<Boolean>,
    isVisible: MutableState<Boolean>,
    textToSpeech: MutableState<TextToSpeech?>
) {
    // Null text is shown as an empty string.
    val content = getText(text) ?: ""
    val currentProgress = getProgress(progress)

    // remember has no keys, so the first action built is kept, and later mode or state arguments
    // are ignored.
    val onSpeechToggle = remember {
        TtsToggleAction(isSpeaking, textToSpeech, text, if (mode == 0) 0 else 2)
    }

    val onClose = remember {
        // Mode 0 passes 0; any other mode passes 1.
        ChatActionCallback(textToSpeech, isSpeaking, isVisible, text, progress, if (mode == 0) 0 else 1) as () -> Unit
    }

    // Content and progress are computed on each composition, so the bar follows progress updates
    // while the two callbacks stay the same objects.
    TTSPlayerBar(content, currentProgress, onSpeechToggle, onClose)
}
