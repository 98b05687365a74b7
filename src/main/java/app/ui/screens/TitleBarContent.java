/*
 * A composable lambda that draws a title bar for one of two screens, chosen by variant. It takes a
 * back callback and a trailing action button bound to onNext. Each call first checks whether it
 * can skip. It then remembers a wrapper around onBack and passes it, the title and a remembered
 * action-button lambda to TitleBar. The two branches differ only in trace keys, the wrapper's
 * first argument, and the action lambda's key and first argument.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.soldezo.composables.TitleBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.ActionButtonContent;
import unnamed.InvokeWrapper;

public final class TitleBarContent implements Function2<Composer, Integer, Unit> {
    /**
     * Captured inputs, read on every invocation and never reassigned.
     */
    public final String $title;
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onNext;
    // 0 = preamble screen, anything else = section screen
    public final int variant;

    public TitleBarContent(String title, Function0 onBack, Function0 onNext, int variant) {
        this.variant = variant;
        this.$title = title;
        this.$onBack = onBack;
        this.$onNext = onNext;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.variant) {
            case 0:
                int intValue = num.intValue();
                // Runs the body unless the low two bits of the changed flags equal 2 and the
                // composer reports that it can skip.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2031893811, intValue, -1, "com.soldezo.views.preambleScreen.PreambleScreen.<anonymous> (PreambleScreen.kt:77)");
                    }
                    // The replace group scopes the remembered slot, so rememberedValue returns
                    // what this same call stored in the previous composition.
                    composer.startReplaceGroup(5004770);
                    boolean changed = composer.changed(this.$onBack);
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // The non-short-circuit | evaluates both checks. The wrapper is rebuilt only
                    // when onBack changed or the slot is still empty. Otherwise the stored wrapper
                    // is reused, so TitleBar sees the same callback object across recompositions.
                    if (changed | (rememberedValue == companion.getEmpty())) {
                        rememberedValue = new InvokeWrapper(16, this.$onBack);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // Passes an empty second string and false for both booleans. The action slot
                    // is a composable lambda remembered under its own key and built from
                    // ActionButtonContent(1, onNext).
                    TitleBarKt.TitleBar(this.$title, "", false, false, (Function0<Unit>) rememberedValue, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1158949092, true, new ActionButtonContent(1, this.$onNext), composer, 54), null, null, composer, 12582960, 876);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = num.intValue();
                if ((intValue2 & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-452140821, intValue2, -1, "com.soldezo.views.sectionScreen.SectionScreen.<anonymous> (SectionScreen.kt:68)");
                    }
                    composer.startReplaceGroup(5004770);
                    boolean changed2 = composer.changed(this.$onBack);
                    Object rememberedValue2 = composer.rememberedValue();
                    Composer.Companion companion2 = Composer.Companion;
                    if (changed2 | (rememberedValue2 == companion2.getEmpty())) {
                        // Same remember logic as variant 0, but the wrapper is built with 21.
                        rememberedValue2 = new InvokeWrapper(21, this.$onBack);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceGroup();
                    TitleBarKt.TitleBar(this.$title, "", false, false, (Function0<Unit>) rememberedValue2, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1191170406, true, new ActionButtonContent(2, this.$onNext), composer, 54), null, null, composer, 12582960, 876);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
