/*
 * Mirrors a text-to-speech engine's utterance callbacks into Compose state: a start sets isVisible
 * and isSpeaking, and a finish or a failure hands the shared states to ResetStateAfterDelay. Every
 * utterance id writes to the same states.
 */
package app.chat.ui

import android.speech.tts.UtteranceProgressListener
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Follows the read-aloud engine: speaking from an utterance's start, then, when it ends or fails,
 * not speaking, no text and no progress after a short pause.
 */
class SpeechProgressListener(
    private val speechText: MutableState<String?>,
    private val scope: CoroutineScope,
    private val isSpeaking: MutableState<Boolean>,
    private val speechProgress: MutableState<Float>,
    private val isVisible: MutableState<Boolean>
) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        // Each write is posted to the main dispatcher rather than made on whichever thread the
        // engine calls from.
        scope.launch(Dispatchers.Main) {
            isVisible.value = true
            isSpeaking.value = true
        }
    }

    override fun onDone(utteranceId: String?) {
        // isVisible is not passed on, so it stays true after the reset.
        scope.launch(Dispatchers.Main) { ResetStateAfterDelay(isSpeaking, speechText, speechProgress) }
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        scope.launch(Dispatchers.Main) { ResetStateAfterDelay(isSpeaking, speechText, speechProgress) }
    }
}
