/*
 * Calls a wrapped Function0, discards whatever it returns and yields Unit.INSTANCE instead. The
 * switchId only picks among branches that all call the callback. They differ only in that cases 3
 * and 7 tolerate a null callback and case 1 touches NavControllerImpl first.
 */
package unnamed;

import androidx.navigation.internal.NavControllerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWrapper implements Function0 {
    /**
     * Any int is accepted; values outside 0 to 21 fall to the default branch, which behaves like
     * the plain cases.
     */
    public final int switchId;
    public final Function0 callback;

    public InvokeWrapper(int switchId, Function0 callback) {
        this.switchId = switchId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function0 callback = this.callback;
        // The callback's own return value is dropped in every branch.
        switch (switchId) {
            case 0:
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                // Reading the static Companion field makes the JVM initialize NavControllerImpl,
                // if it is not yet initialized, before the callback runs.
                NavControllerImpl.Companion companion = NavControllerImpl.Companion;
                callback.invoke();
                return Unit.INSTANCE;
            case 2:
                callback.invoke();
                return Unit.INSTANCE;
            case 3:
                // Only cases 3 and 7 check for null; in every other branch a null callback throws
                // NullPointerException at invoke().
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                callback.invoke();
                return Unit.INSTANCE;
            case 5:
                callback.invoke();
                return Unit.INSTANCE;
            case 6:
                callback.invoke();
                return Unit.INSTANCE;
            case 7:
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                callback.invoke();
                return Unit.INSTANCE;
            case 9:
                callback.invoke();
                return Unit.INSTANCE;
            case 10:
                callback.invoke();
                return Unit.INSTANCE;
            case 11:
                callback.invoke();
                return Unit.INSTANCE;
            case 12:
                callback.invoke();
                return Unit.INSTANCE;
            case 13:
                callback.invoke();
                return Unit.INSTANCE;
            case 14:
                callback.invoke();
                return Unit.INSTANCE;
            case 15:
                callback.invoke();
                return Unit.INSTANCE;
            case 16:
                callback.invoke();
                return Unit.INSTANCE;
            case 17:
                callback.invoke();
                return Unit.INSTANCE;
            case 18:
                callback.invoke();
                return Unit.INSTANCE;
            case 19:
                callback.invoke();
                return Unit.INSTANCE;
            case 20:
                callback.invoke();
                return Unit.INSTANCE;
            case 21:
                callback.invoke();
                return Unit.INSTANCE;
            default:
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
