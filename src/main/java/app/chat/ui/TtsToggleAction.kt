/*
 * A no-argument action whose effect depends on its action type. Type 1 clears the selection and
 * suggestions, and empties the input if it still holds the default prompt. Any other type starts
 * or stops speech. The generic states are cast to the types the chosen branch needs, so callers
 * must pass states that fit the action type.
 */
package app.chat.ui

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.compose.runtime.MutableState
import com.soldezo.views.chatScreen.getInputText
import com.soldezo.views.chatScreen.getSpeaking
import com.soldezo.views.chatScreen.getSpeech
import com.soldezo.views.chatScreen.getText
import com.soldezo.views.chatScreen.setInputText
import com.soldezo.views.chatScreen.setSelectedText
import com.soldezo.views.chatScreen.setSuggestions

private const val CHAT_ID = "ChatId"

// With actionType 1 the three states hold the selected text, the suggestions and the input text;
// with any other actionType they hold the speaking flag, the speech engine and the text to speak.
@Suppress("UNCHECKED_CAST")
class TtsToggleAction(
    private val isSpeaking: MutableState<*>,
    private val textToSpeech: MutableState<*>,
    private val speechText: MutableState<*>,
    private val actionType: Int
) :
    
        () -> Unit {
    override fun invoke() {
        when (actionType) {
            1 -> {
                setSelectedText(isSpeaking as MutableState<String?>, null)
                setSuggestions(textToSpeech as MutableState<List<String>>, emptyList())
                // Only the exact default prompt is cleared; text the user typed stays.
                if (getInputText(speechText as MutableState<String>) == "I'd like to discuss this text.") {
                    setInputText(speechText as MutableState<String>, "")
                }
            }


            else -> toggleSpeech()


        }
    }

    private fun toggleSpeech() {
        // A null engine makes both branches do nothing.
        if (getSpeaking(isSpeaking as MutableState<Boolean>)) getSpeech(textToSpeech as MutableState<TextToSpeech?>)?.stop()
        else {
            val params = Bundle().apply {
                putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, CHAT_ID)
            }
            // QUEUE_FLUSH drops any queued speech, and every request reuses the CHAT_ID utterance
            // id.
            getSpeech(textToSpeech as MutableState<TextToSpeech?>)?.speak(
                getText(speechText as MutableState<String?>), TextToSpeech.QUEUE_FLUSH, params, CHAT_ID
            )
        }
    }
}
