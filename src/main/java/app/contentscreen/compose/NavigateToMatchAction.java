/*
 * Bundles a coroutine scope, two mutable states and a list state into a no-argument action.
 * Running the action calls navigateToMatch with those values, and the boolean argument is fixed by
 * mode.
 */
package app.contentscreen.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import com.soldezo.views.contentScreen.ContentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class NavigateToMatchAction implements Function0 {
    public final LazyListState listState;
    public final MutableState matchState;
    public final CoroutineScope scope;
    public final MutableState visibleState;
    /**
     * A mode of 0 passes false as navigateToMatch's last argument, and any other value passes
     * true.
     */
    public final int mode;

    public NavigateToMatchAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, LazyListState lazyListState, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.matchState = mutableState;
        this.visibleState = mutableState2;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        // For example, mode 1 or mode -1 both take this branch and pass true.
        if (i != 0) {
            ContentScreenKt.navigateToMatch(this.scope, this.matchState, this.visibleState, this.listState, true);
            return Unit.INSTANCE;
        }
        ContentScreenKt.navigateToMatch(this.scope, this.matchState, this.visibleState, this.listState, false);
        return Unit.INSTANCE;
    }
}
