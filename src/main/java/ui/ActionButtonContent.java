/*
 * Renders one of three Compose button bodies, chosen by the variant given at construction, as a
 * Function2 that takes a Composer and an integer of changed flags. Variant 0 draws a TextButton
 * with the disclaimer label and hands it onClick directly. Variant 1 and every other value draw an
 * IconButton whose click handler is a remembered InvokeWrapper around onClick, each with its own
 * icon content and wrapper selector. All branches share the same skip check and optional tracing,
 * and each returns Unit.
 */
package ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.soldezo.composables.BetaDisclaimerDialogKt;
import com.soldezo.views.sectionScreen.ComposableSingletonsSectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionButtonContent implements Function2 {
    // Selects which button body this instance renders.
    public final int variant;
    /**
     * Click callback shared by all variants; the icon branches pass it to composer.changed, so a
     * new callback instance makes them build a fresh remembered wrapper.
     */
    public final Function0 onClick;

    public ActionButtonContent(int variant, Function0 onClick) {
        this.variant = variant;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 and 1 are matched explicitly; any other value, including a negative one, falls to
        // the default branch.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // The body is skipped when the low two bits of the changed flags equal 2 and
                    // the composer allows skipping, which keeps the previous output; for example,
                    // 6 & 3 is 2, so a flag value of 6 can skip, while 5 & 3 is 1, so 5 always
                    // runs the body.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The trace start here and the trace end after the button are both guarded
                        // by the same check, so the start and end events stay paired.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1272967827, intValue, -1, "com.soldezo.composables.BetaDisclaimerDialog.<anonymous> (BetaDisclaimerDialog.kt:47)");
                        }
                        Function3<RowScope, Composer, Integer, Unit> content = BetaDisclaimerDialogKt.getDisclaimerButtonLabel();
                        // onClick goes to TextButton without a wrapper, so this branch stores
                        // nothing in the composer's slots, and the label content is fetched from
                        // BetaDisclaimerDialogKt on every run.
                        ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1158949092, intValue, -1, "com.soldezo.views.preambleScreen.PreambleScreen.<anonymous>.<anonymous> (PreambleScreen.kt:84)");
                        }
                        // The replace group wraps only the remember step and is closed before
                        // IconButton is emitted, which keeps the remembered slot apart from the
                        // button's own groups.
                        composer.startReplaceGroup(5004770);
                        Function0 function0 = this.onClick;
                        boolean changed = composer.changed(function0);
                        Object rememberedValue = composer.rememberedValue();
                        // The wrapper is rebuilt when onClick differs from the last composition or
                        // when the slot still holds the Empty sentinel, as on first composition;
                        // otherwise the same instance is reused, so IconButton keeps getting a
                        // stable callback.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new unnamed.InvokeWrapper(17, function0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 function02 = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        // The icon content is the shared PreambleSearchIconLambda singleton, so no
                        // icon object is created per composition.
                        IconButtonKt.IconButton(function02, null, false, null, null, app.ui.screens.PreambleSearchIconLambda.INSTANCE, composer, 196608, 30);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1191170406, intValue, -1, "com.soldezo.views.sectionScreen.SectionScreen.<anonymous>.<anonymous> (SectionScreen.kt:75)");
                        }
                        composer.startReplaceGroup(5004770);
                        Function0 function0 = this.onClick;
                        boolean changed = composer.changed(function0);
                        Object rememberedValue = composer.rememberedValue();
                        // Same remember rule as variant 1, but the wrapper is built with selector
                        // 22 instead of 17.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new unnamed.InvokeWrapper(22, function0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 function02 = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        // The icon content comes from ComposableSingletonsSectionScreenKt.lambda1
                        // and is cast to Function2 to match IconButton's content parameter.
                        IconButtonKt.IconButton(function02, null, false, null, null, (Function2) ComposableSingletonsSectionScreenKt.lambda1, composer, 196608, 30);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
