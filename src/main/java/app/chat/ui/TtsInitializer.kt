/*
 * Builds a text-to-speech engine whose listener gets the shared speech states and the progress
 * scope, then stores the engine in the given state.
 */
package app.chat.ui

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.compose.runtime.MutableState
import com.soldezo.views.chatScreen.setSpeech
import kotlinx.coroutines.CoroutineScope

suspend fun TtsInitializer(
    context: Context, textToSpeech: MutableState<TextToSpeech?>, speechText: MutableState<String?>,
    progressScope: CoroutineScope, isSpeaking: MutableState<Boolean>,
    speechProgress: MutableState<Float>, isVisible: MutableState<Boolean>
) {
    val listener = TtsInitListener(
        textToSpeech,
        speechText,
        progressScope,
        isSpeaking,
        speechProgress,
        isVisible
    )
    val tts = TextToSpeech(context, listener)
    // The engine is stored as soon as it is built; its initialisation completes later through the
    // listener.
    setSpeech(textToSpeech, tts)
}
