/*
 * Defers a call to ThemeBottomSheetContent with three floats, a flag, a font index, six callbacks
 * and two changed masks. On invoke it rebuilds both masks and replays the call with the composer
 * it receives.
 */
package app.contentscreen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soldezo.views.contentScreen.ThemeBottomSheetContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemeBottomSheetContentLambda implements Function2 {
    public final float h;
    public final float r;
    public final int selectedFontIndex;
    public final boolean suggestionContent;
    public final float w;
    public final Function1 onItmS;
    public final Function1 onColorSelected;
    public final Function1 onDismiss;
    public final Function1 onFontIndex;
    public final Function1 onTheme;
    public final Function0 onColW;
    /**
     * ThemeBottomSheetContent takes two changed masks. This one goes first and is the only one
     * that has 1 OR-ed in.
     */
    public final int changed;
    public final int changed1;

    public ThemeBottomSheetContentLambda(float f, float f2, float f3, boolean z, int i, Function1 onFontIndex, Function1 onItmS, Function1 onTheme, Function1 onColorSelected, Function1 onDismiss, Function0 onColW, int i2, int i3) {
        this.w = f;
        this.h = f2;
        this.r = f3;
        this.suggestionContent = z;
        this.selectedFontIndex = i;
        this.onFontIndex = onFontIndex;
        this.onItmS = onItmS;
        this.onTheme = onTheme;
        this.onColorSelected = onColorSelected;
        this.onDismiss = onDismiss;
        this.onColW = onColW;
        this.changed = i2;
        this.changed1 = i3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        int intValue2;
        Composer composer = (Composer) composerArg;
        // The Integer cast still applies to the caller's argument, but its value is overwritten
        // immediately after.
        intValue2 = ((Integer) changedArg).intValue();
        intValue = this.changed;
        // For example, changed = 0 and changed1 = 0 give updateChangedFlags(1) and
        // updateChangedFlags(0) for the two masks.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(intValue | 1);
        intValue2 = this.changed1;
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(intValue2);
        // Arguments go out in constructor order: w, h, r, then the flag, the index and the
        // callbacks, followed by the composer and the two masks.
        ThemeBottomSheetContentKt.ThemeBottomSheetContent(this.w, this.h, this.r, this.suggestionContent, this.selectedFontIndex, this.onFontIndex, this.onItmS, this.onTheme, this.onColorSelected, this.onDismiss, this.onColW, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
