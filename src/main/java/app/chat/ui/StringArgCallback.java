/*
 * No-argument callback that passes a captured string to a one-argument function when it is
 * invoked.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringArgCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String argument;

    public StringArgCallback(Function1 function1, String str, int i) {
        this.kind = i;
        this.callback = function1;
        this.argument = str;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind value, whether 0, 1 or any other, takes the same action: it calls callback
        // with argument and returns Unit.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
