/*
 * Defers a call to FontCustomizationButton, capturing its label, font, selected and enabled flags,
 * click handler and a changed mask. When invoked with a composer, it replays that call with the
 * stored values.
 */
package app.contentscreen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontFamily;

import com.soldezo.views.contentScreen.ThemeBottomSheetContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FontCustomizationButtonLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final FontFamily fontFamily;
    public final Function0 onClick;
    public final boolean selected;
    /**
     * The mask captured when the lambda was built, which is replayed instead of the mask the
     * caller supplies.
     */
    public final int changedFlags;

    public FontCustomizationButtonLambda(String label, FontFamily fontFamily, boolean selected, boolean enabled, Function0 onClick, int changedFlags) {
        this.label = label;
        this.fontFamily = fontFamily;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        Composer composer = (Composer) composerArg;
        // The cast still runs, so the second argument must be an Integer even though its value is
        // then replaced.
        intValue = ((Integer) changedArg).intValue();
        // The caller's int is discarded. The stored changedFlags value becomes the changed mask,
        // with 1 OR-ed in to force recomposition.
        intValue = this.changedFlags;
        // For example, a stored mask of 0 becomes 0 | 1 = 1 before updateChangedFlags adjusts it
        // for the button call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(intValue | 1);
        ThemeBottomSheetContentKt.FontCustomizationButton(this.label, this.fontFamily, this.selected, this.enabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
