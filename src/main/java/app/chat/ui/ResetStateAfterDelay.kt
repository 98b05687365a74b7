/*
 * After a 500 ms pause, passes false into the speaking flag, then clears the speech text and
 * resets progress to 0, all through the shared chat screen setters.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import com.soldezo.views.chatScreen.setLoading
import com.soldezo.views.chatScreen.setProgress
import com.soldezo.views.chatScreen.setText
import kotlinx.coroutines.delay

suspend fun ResetStateAfterDelay(
    isSpeaking: MutableState<Boolean>, speechText: MutableState<String?>,
    speechProgress: MutableState<Float>
) {
    delay(500)
    setLoading(isSpeaking, false)
    setText(speechText, null)
    setProgress(speechProgress, 0f)
}
