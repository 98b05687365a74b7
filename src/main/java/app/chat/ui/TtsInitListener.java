/*
 * Handles the text-to-speech engine's ready signal. Once initialisation succeeds, it tunes the
 * engine held in shared state and attaches a progress listener that receives the speaking,
 * progress, highlight and auto-play states. The engine itself is not a field; it is read from
 * speechState, so that state must hold the engine by the time onInit runs, or nothing is
 * configured.
 */
package app.chat.ui;

import android.speech.tts.TextToSpeech;

import androidx.compose.runtime.MutableState;


import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final MutableState speechState$delegate;
    public final MutableState speakingState$delegate;
    /**
     * Scope passed on to the progress listener together with the states.
     */
    public final CoroutineScope scope;
    public final MutableState progressState$delegate;
    public final MutableState highlightState$delegate;
    public final MutableState autoPlayState$delegate;

    public TtsInitListener(MutableState speechState, MutableState speakingState, CoroutineScope scope, MutableState progressState, MutableState highlightState, MutableState autoPlayState) {
        this.speechState$delegate = speechState;
        this.speakingState$delegate = speakingState;
        this.scope = scope;
        this.progressState$delegate = progressState;
        this.highlightState$delegate = highlightState;
        this.autoPlayState$delegate = autoPlayState;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        // On any status but SUCCESS nothing is configured and no progress listener is attached,
        // so the speaking, progress and highlight states are never updated by speech.
        if (status == TextToSpeech.SUCCESS) {
            MutableState mutableState = this.speechState$delegate;
            // The state is read again before each setter, and each call is skipped when the state
            // holds null.
            TextToSpeech speech = (TextToSpeech) mutableState.getValue();
            if (speech != null) {
                // A rate of 0.9 is slightly slower than normal speed, which is 1.0.
                speech.setSpeechRate(0.9f);
            }
            TextToSpeech speech1 = (TextToSpeech) mutableState.getValue();
            if (speech1 != null) {
                // A pitch of 1.05 is slightly above normal pitch, which is 1.0.
                speech1.setPitch(1.05f);
            }
            TextToSpeech speech2 = (TextToSpeech) mutableState.getValue();
            if (speech2 != null) {
                // The language is fixed to Locale.US whatever the device locale is.
                speech2.setLanguage(Locale.US);
            }
            TextToSpeech speech3 = (TextToSpeech) mutableState.getValue();
            if (speech3 != null) {
                speech3.setOnUtteranceProgressListener(new SpeechProgressListener(this.speakingState$delegate, this.scope, this.progressState$delegate, this.highlightState$delegate, this.autoPlayState$delegate));
            }
        }
    }
}
