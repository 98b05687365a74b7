package unnamed;

import androidx.compose.runtime.MutableState;

import com.soldezo.views.chatScreen.ChatScreenKt;
import com.soldezo.views.contentScreen.ContentScreenKt;
import com.soldezo.views.preambleScreen.PreambleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes to the captured MutableState, with switchId choosing the write. Cases 0 and 6 set TRUE,
 * and cases 5 and 7 set FALSE.
 */
public final class StateToggleAction implements Function0 {
    public final int switchId;
    public final MutableState state;

    public StateToggleAction(MutableState state, int switchId) {
        this.switchId = switchId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0:
                {
                    Boolean b = Boolean.TRUE;
                    this.state.setValue(b);
                    return Unit.INSTANCE;
                }
            case 1:
                // Cases 1 and 3 use the same accessor with opposite values. Cases 2 and 4 are
                // identical.
                ChatScreenKt._access$ChatScreen$lambda$18(this.state, true);
                return Unit.INSTANCE;
            case 2:
                ChatScreenKt._access$ChatScreen$lambda$15(this.state, false);
                return Unit.INSTANCE;
            case 3:
                ChatScreenKt._access$ChatScreen$lambda$18(this.state, false);
                return Unit.INSTANCE;
            case 4:
                ChatScreenKt._access$ChatScreen$lambda$15(this.state, false);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                {
                    Boolean b = Boolean.TRUE;
                    this.state.setValue(b);
                    return Unit.INSTANCE;
                }
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                {
                    MutableState state = this.state;
                    // Reads the current value through one accessor and writes its negation through
                    // the paired accessor, so the two must refer to the same state.
                    ContentScreenKt._access$ContentScreen$lambda$9(state, !ContentScreenKt._access$ContentScreen$lambda$8(state));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    MutableState state = this.state;
                    ContentScreenKt._access$ContentScreen$lambda$6(state, !ContentScreenKt._access$ContentScreen$lambda$5(state));
                    return Unit.INSTANCE;
                }
            case 10:
                ContentScreenKt._access$ContentScreen$lambda$6(this.state, false);
                return Unit.INSTANCE;
            case 11:
                // This id writes an empty String, so its state holds text rather than a Boolean.
                ContentScreenKt._access$ContentScreen$lambda$12(this.state, "");
                return Unit.INSTANCE;
            case 12:
                {
                    MutableState state = this.state;
                    // A null or non-Boolean value makes this throw before anything is written.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            // Any id above 12, and any negative id, lands here.
            default:
                PreambleScreenKt._access$PreambleScreen$lambda$4(this.state, false);
                return Unit.INSTANCE;
        }
    }
}
