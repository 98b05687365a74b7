/*
 * Restart block for LoadingDot that repeats the call with the captured dot index when its
 * recompose scope is invalidated.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soldezo.views.chatScreen.LoadingBubbleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingDotLambda implements Function2 {
    public final int $dotIndex;
    public final int changedFlags;

    public LoadingDotLambda(int dotIndex, int changedFlags) {
        this.$dotIndex = dotIndex;
        this.changedFlags = changedFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Integer) changedArg).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming i is ignored; the captured flags, with the low force bit set, are used so the
     * restarted call is forced to run.
     */
    public final void invoke(Composer composer, int i) {
        LoadingBubbleKt.LoadingDot(this.$dotIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }

}
