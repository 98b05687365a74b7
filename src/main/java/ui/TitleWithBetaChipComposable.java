/*
 * Keeps the title, beta-chip flag, disclaimer callback, modifier and both flag masks from one
 * TitleWithBetaChip call, and replays that call when invoked with a Composer. Either invoke form
 * ends at the int overload, which performs the call.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.soldezo.composables.TitleBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleWithBetaChipComposable implements Function2<Composer, Integer, Unit> {
    public final String $title;
    public final boolean $showBetaChip;
    public final Function0<Unit> $onDisclaimerRequested;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public TitleWithBetaChipComposable(String title, boolean showBetaChip, Function0<Unit> onDisclaimerRequested, Modifier modifier, int changed, int defaults) {
        this.$title = title;
        this.$showBetaChip = showBetaChip;
        this.$onDisclaimerRequested = onDisclaimerRequested;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The stored $$default mask is passed as it is, while $$changed has bit 1 set before
        // updateChangedFlags; for example, a stored 2 becomes 3.
        TitleBarKt.TitleWithBetaChip(this.$title, this.$showBetaChip, this.$onDisclaimerRequested, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
