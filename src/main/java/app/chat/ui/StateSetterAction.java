package app.chat.ui;

import androidx.compose.runtime.MutableState;

import com.soldezo.views.chatScreen.ChatScreenKt;
import com.soldezo.views.noteScreen.NotesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that writes a fixed boolean into state: true for kind 0 through the
 * chat-screen accessor, and false for any other kind through the notes-screen accessor.
 */
public final class StateSetterAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateSetterAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChatScreenKt._access$ChatScreen$lambda$15(this.state, true);
                return Unit.INSTANCE;
            default:
                NotesScreenKt._access$NotesScreen$lambda$12$lambda$11$lambda$10$lambda$7(this.state, false);
                return Unit.INSTANCE;
        }
    }
}
