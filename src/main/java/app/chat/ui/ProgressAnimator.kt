/*
 * Animates a speech progress value while the view is visible and speech is playing. The duration
 * is estimated from the text length, and progress is updated about every 16 ms up to at most 0.99.
 * It is set to 1 only once speaking has stopped.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import com.soldezo.views.chatScreen.getSpeaking
import com.soldezo.views.chatScreen.getText
import com.soldezo.views.chatScreen.isVisible
import com.soldezo.views.chatScreen.setProgress
import kotlinx.coroutines.delay

suspend fun ProgressAnimator(
    isVisible: MutableState<Boolean>, isSpeaking: MutableState<Boolean>,
    speechProgress: MutableState<Float>, speechText: MutableState<String?>
) {
    if (!isVisible(isVisible) || !getSpeaking(isSpeaking)) return
    setProgress(speechProgress, 0f)
    val textLength = getText(speechText)?.length ?: 0
    // Assumes 15 characters per second: a 30-character text gives 2000 ms, so after 1000 ms the
    // progress is 0.5.
    val estimatedDuration = (textLength / 15f) * 1000
    val startTime = System.currentTimeMillis()
    while (isVisible(isVisible) && getSpeaking(isSpeaking)) {
        val elapsedTime = System.currentTimeMillis() - startTime
        val progress =
            (elapsedTime / estimatedDuration).coerceIn(
                0f, 0.99f
            ) // Cap at 0.99 to avoid prematurely reaching 100%
        setProgress(speechProgress, progress)
        delay(16)
    }
    // If the loop ended only because the view was hidden while speech continued, progress keeps
    // its last value.
    if (!getSpeaking(isSpeaking)) setProgress(speechProgress, 1f)
}
