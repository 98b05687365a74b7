package app.contentscreen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontFamily;

import com.soldezo.views.contentScreen.ThemeBottomSheetContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for FontCustomizationButton that replays the captured arguments whenever Compose
 * recomposes the call.
 */
public final class FontCustomizationButtonLambda implements Function2 {
    public final String docFmt;
    public final boolean enabled;
    public final FontFamily fontFamily;
    public final Function0 onClick;
    public final boolean selected;
    public final int pos;

    public FontCustomizationButtonLambda(String str, FontFamily fontFamily, boolean z, boolean z2, Function0 onClick, int i) {
        this.docFmt = str;
        this.fontFamily = fontFamily;
        this.selected = z;
        this.enabled = z2;
        this.onClick = onClick;
        this.pos = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        Composer composer = (Composer) composerArg;
        intValue = ((Integer) changedArg).intValue();
        // The caller's int is discarded. The stored pos value becomes the changed mask, with 1
        // OR-ed in to force recomposition.
        intValue = this.pos;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(intValue | 1);
        ThemeBottomSheetContentKt.FontCustomizationButton(this.docFmt, this.fontFamily, this.selected, this.enabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
