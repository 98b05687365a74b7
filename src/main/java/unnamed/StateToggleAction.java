/*
 * Writes a fixed or flipped value into a captured MutableState when invoked and returns Unit;
 * switchId picks the write. Cases 0, 1 and 6 store true; 8, 9 and 12 flip a Boolean; 11 stores an
 * empty String. All others, the default included, store false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    /**
     * Any int is valid; unknown values take the default branch and store false.
     */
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
                    // Boolean.TRUE and an autoboxed true are the same cached object, so cases 0, 1
                    // and 6 store identical values.
                    Boolean b = Boolean.TRUE;
                    this.state.setValue(b);
                    return Unit.INSTANCE;
                }
            case 1:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(false);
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
                    // Toggling unboxes the current value: a null value throws NullPointerException
                    // and a non-Boolean throws ClassCastException.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 10:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 11:
                // This case stores a String, so the state it is given must hold Strings, not
                // Booleans.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 12:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            default:
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
