/*
 * Captures the arguments of one BetaDisclaimerDialog call so the dialog can be composed again with
 * the same show flag and dismiss callback. The boxed invoke unboxes and ends in the int form,
 * which re-calls the dialog with the stored values.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soldezo.composables.BetaDisclaimerDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BetaDisclaimerDialogComposable implements Function2<Composer, Integer, Unit> {
    public final boolean $show;
    public final Function0<Unit> $onDismiss;
    public final int $$changed;

    public BetaDisclaimerDialogComposable(boolean show, int changed, Function0<Unit> onDismiss) {
        this.$show = show;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Bit 1 is ORed into the stored flags before updateChangedFlags runs; for example, a
        // stored 4 becomes 5.
        BetaDisclaimerDialogKt.BetaDisclaimerDialog(this.$show, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
