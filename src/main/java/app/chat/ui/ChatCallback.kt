/*
 * Packs two chat callbacks into one Function1, picked by kind. Kind 0 comes from the first
 * constructor: it flags speaking, records the text and speaks it. Any other kind saves the
 * argument as a Note through saveNote. The three untyped fields hold different states for each
 * kind, so each cast assumes the matching constructor was used.
 */
package app.chat.ui

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.compose.runtime.MutableState
import com.soldezo.data.Note
import com.soldezo.data.Repository.DataStoreManager
import com.soldezo.views.contentScreen.saveNote
import kotlinx.coroutines.CoroutineScope

class ChatCallback private constructor(val kind: Int, val state: Any?, val textOrScope: Any?, val speechOrStore: Any?) : Function1<Any?, Unit> {
  constructor(isSpeaking: MutableState<Boolean>, selectedMessageText: MutableState<String?>, textToSpeech: MutableState<TextToSpeech?>) : this(0, isSpeaking, selectedMessageText, textToSpeech)

  constructor(coroutineScope: CoroutineScope, dataStoreManager: DataStoreManager, currentNoteIndex: MutableState<Int>) : this(1, currentNoteIndex, coroutineScope, dataStoreManager)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(it: Any?) {
    when (kind) {
      0 -> {
        val text = it as String
        (state as MutableState<Boolean>).value = true
        (textOrScope as MutableState<String?>).value = text
        val params = Bundle()
        params.putString("utteranceId", "ChatId")
        (speechOrStore as MutableState<TextToSpeech?>).value?.speak(text, TextToSpeech.QUEUE_FLUSH, params, "ChatId")
      }
      else -> saveNote(textOrScope as CoroutineScope, speechOrStore as DataStoreManager, state as MutableState<Int>, it as Note)
    }
  }
}
