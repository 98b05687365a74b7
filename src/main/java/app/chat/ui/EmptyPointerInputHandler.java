/*
 * Pointer input handler that returns at once without reading any events; it is shared as one
 * stateless INSTANCE so it stays equal across recompositions.
 */
package app.chat.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmptyPointerInputHandler implements PointerInputEventHandler {

    public static final EmptyPointerInputHandler INSTANCE;

    static {
        INSTANCE = new EmptyPointerInputHandler();

    }

    @Override  // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
