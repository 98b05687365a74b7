package app.work;

import java.util.WeakHashMap;

/**
 * Global weak reference registry backed by a WeakHashMap.
 *
 * <p>This singleton provides a simple weak-key map storing references
 * whose lifecycles should not prevent garbage collection.</p>
 *
 * <p>The {@code cache} automatically removes entries when
 * keys are no longer strongly reachable.</p>
 */
public final class WeakRegistry {
    public static final WeakRegistry INSTANCE = new WeakRegistry();

    /**
     * Raw and unsynchronized. Keys are held weakly, but values are held strongly.
     */
    public static final WeakHashMap cache;

    static {
        cache = new WeakHashMap();
    }
}
