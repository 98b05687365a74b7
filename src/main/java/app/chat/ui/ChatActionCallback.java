/*
 * A no-argument callback whose behaviour depends on kind. Kinds 0 and 1 halt speech playback and
 * reset four pieces of Compose state. Any other kind forwards a section, two ids and a string to a
 * four-argument function. The six Object fields hold different types for different kinds, so the
 * caller must pass values that match the casts in invoke, or a ClassCastException is thrown when
 * the callback runs.
 */
package app.chat.ui;

import android.speech.tts.TextToSpeech;

import androidx.compose.runtime.MutableState;

import com.soldezo.data.Content;
import com.soldezo.data.Part;
import com.soldezo.data.Sections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ChatActionCallback implements Function0 {
    public final int kind;
    /**
     * For kinds 0 and 1 these fields hold MutableState objects; for other kinds part is a Part,
     * content a Content and text a String.
     */
    public final Object part;
    public final Object content;
    public final Object text;
    public final Object target;
    public final Object arg;

    public ChatActionCallback(Object target, Object arg, Object part, Object content, Object text, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.part = part;
        this.content = content;
        this.text = text;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TextToSpeech speech = (TextToSpeech) ((MutableState) this.target).getValue();
                // The state may hold null, for example before an engine was created, so stop is
                // only called when an engine is present.
                if (speech != null) {
                    speech.stop();
                }
                ((MutableState) this.arg).setValue(Boolean.FALSE);
                ((MutableState) this.part).setValue(Boolean.FALSE);
                ((MutableState) this.content).setValue(null);
                ((MutableState) this.text).setValue(Float.valueOf(0.0f));
                return Unit.INSTANCE;
            case 1:
                TextToSpeech speech1 = (TextToSpeech) ((MutableState) this.target).getValue();
                if (speech1 != null) {
                    speech1.stop();
                }
                ((MutableState) this.arg).setValue(Boolean.FALSE);
                ((MutableState) this.part).setValue(Boolean.FALSE);
                ((MutableState) this.content).setValue(null);
                ((MutableState) this.text).setValue(Float.valueOf(0.0f));
                return Unit.INSTANCE;
            default:
                // Both ids are read when the callback runs, not when it is built.
                Integer id = ((Part) this.part).getId();
                Integer id2 = ((Content) this.content).getId();
                ((Function4) this.target).invoke((Sections) this.arg, id, id2, (String) this.text);
                return Unit.INSTANCE;
        }
    }
}
