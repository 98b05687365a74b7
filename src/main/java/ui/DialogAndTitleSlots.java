/*
 * One Function2 class serves eleven composable slot bodies, chosen by the variant fixed at
 * construction. The bodies are the beta-disclaimer content, title and preview; the feedback dialog
 * content, details label and preview; two empty title-bar slots; a beta chip label; and two title
 * previews. Every invoke casts its two arguments, applies the shared skip rule, brackets the body
 * with optional trace calls, and returns Unit. Variants 2 and 3 remember a callback inside a
 * replace group before drawing their dialog. Variant 5 draws the FEEDBACK_DIALOG_CONTENT constant,
 * so variant 3's body nests inside it.
 */
package ui;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.soldezo.composables.BetaDisclaimerDialogKt;
import com.soldezo.composables.FeedbackDialogKt;
import com.soldezo.composables.TitleKt;
import com.soldezo.views.contentScreen.ContentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shared bodies for the dialog, title bar and title slots. Each constant is created once and
 * reused, so a slot receives the same instance on every recomposition.
 */
public final class DialogAndTitleSlots implements Function2 {
    /**
     * Each constant's number picks its branch in invoke, so changing a number changes what every
     * user of that constant draws.
     */
    public static final DialogAndTitleSlots BETA_DISCLAIMER_CONTENT = new DialogAndTitleSlots(0);
    public static final DialogAndTitleSlots BETA_DISCLAIMER_TITLE = new DialogAndTitleSlots(1);
    public static final DialogAndTitleSlots BETA_DISCLAIMER_DIALOG_PREVIEW = new DialogAndTitleSlots(2);
    public static final DialogAndTitleSlots FEEDBACK_DIALOG_CONTENT = new DialogAndTitleSlots(3);
    public static final DialogAndTitleSlots FEEDBACK_DETAILS_LABEL = new DialogAndTitleSlots(4);
    public static final DialogAndTitleSlots FEEDBACK_DIALOG_PREVIEW = new DialogAndTitleSlots(5);
    /**
     * The number in the name is not the variant. This one is variant 6, its twin is variant 8, and
     * both draw nothing.
     */
    public static final DialogAndTitleSlots EMPTY_TITLE_BAR_SLOT_46 = new DialogAndTitleSlots(6);
    public static final DialogAndTitleSlots BETA_CHIP_LABEL = new DialogAndTitleSlots(7);
    public static final DialogAndTitleSlots EMPTY_TITLE_BAR_SLOT_45 = new DialogAndTitleSlots(8);
    public static final DialogAndTitleSlots TITLE_PREVIEW = new DialogAndTitleSlots(9);
    public static final DialogAndTitleSlots TITLE_PREVIEW_NO_SUBTITLE = new DialogAndTitleSlots(10);
    // Selects which composable body this instance renders.
    public final int variant;

    /**
     * Values 0 to 9 each select their own body. Any other value, like 10, renders the title
     * preview without a subtitle.
     */
    public DialogAndTitleSlots(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case casts its own arguments. A first argument that is not a Composer, or a second
        // that is not a Number, throws ClassCastException before anything is drawn.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // Every branch uses this skip rule: skip only when the low two bits equal 2
                    // and the composer allows skipping.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        // skipToGroupEnd keeps what this group drew last time. Neither the body
                        // nor its trace calls run.
                        composer.skipToGroupEnd();
                    } else {
                        // Trace calls are guarded by the same check in every branch, so start and
                        // end always pair.
                        if (ComposerKt.isTraceInProgress()) {
                            // The trace key and label are fixed per branch. They only name the
                            // event and do not change what is drawn.
                            ComposerKt.traceEventStart(-364301582, intValue, -1, "com.soldezo.composables.ComposableSingletons$BetaDisclaimerDialogKt.lambda$-364301582.<anonymous> (BetaDisclaimerDialog.kt:45)");
                        }
                        BetaDisclaimerDialogKt.BetaDisclaimerContent(composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    // Every branch ends by returning Unit, the value a Function2 slot body must
                    // yield.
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
                            ComposerKt.traceEventStart(-546034831, intValue, -1, "com.soldezo.composables.ComposableSingletons$BetaDisclaimerDialogKt.lambda$-546034831.<anonymous> (BetaDisclaimerDialog.kt:44)");
                        }
                        // A fixed literal rather than a string resource, so it reads the same in
                        // every locale.
                        ContentScreenKt.PlainText("Beta Feature Disclaimer", composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-802027363, intValue, -1, "com.soldezo.composables.ComposableSingletons$BetaDisclaimerDialogKt.lambda$-802027363.<anonymous> (BetaDisclaimerDialog.kt:59)");
                        }
                        // The remember has no key, so the dismiss action is built once for this
                        // slot and kept across recompositions. The replace group must close before
                        // the dialog is emitted.
                        composer.startReplaceGroup(1849434622);
                        Object rememberedValue = composer.rememberedValue();
                        // Composer.Companion.getEmpty() marks a slot that has never been written,
                        // which is how the first pass is told apart from later ones. A stored null
                        // would not match it.
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new app.ui.ScreenSerializerProvider(11);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 onDismiss = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        // show is fixed to true, so this preview always renders the dialog open.
                        BetaDisclaimerDialogKt.BetaDisclaimerDialog(true, onDismiss, composer, 54);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1744520123, intValue, -1, "com.soldezo.composables.ComposableSingletons$FeedbackDialogKt.lambda$1744520123.<anonymous> (FeedbackDialog.kt:110)");
                        }
                        // Variant 3 repeats the remember pattern of variant 2, with its own
                        // callback type.
                        composer.startReplaceGroup(1849434622);
                        Object rememberedValue = composer.rememberedValue();
                        // This remember is also unkeyed, so the submit callback is created once
                        // and reused.
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            // Built on the first pass only. Later passes read the stored instance
                            // back, so FeedbackDialog receives the same onSubmit object every
                            // time.
                            rememberedValue = new unnamed.SwitchFunction2(5);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The cast to Function2 must match the parameter type FeedbackDialog
                        // expects for onSubmit.
                        Function2 onSubmit = (Function2) rememberedValue;
                        composer.endReplaceGroup();
                        FeedbackDialogKt.FeedbackDialog(onSubmit, composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(209567030, intValue, -1, "com.soldezo.composables.ComposableSingletons$FeedbackDialogKt.lambda$209567030.<anonymous> (FeedbackDialog.kt:86)");
                        }
                        // A fixed literal like those in variants 1 and 7, so it is not localised.
                        ContentScreenKt.PlainText("Additional details (optional)", composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(960229792, intValue, -1, "com.soldezo.composables.ComposableSingletons$FeedbackDialogKt.lambda$960229792.<anonymous> (FeedbackDialog.kt:109)");
                        }
                        // Wraps the feedback dialog content in a Surface with every styling
                        // argument left at its default.
                        FeedbackDialogKt.PlainSurface(FEEDBACK_DIALOG_CONTENT, composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-130553339, intValue, -1, "com.soldezo.composables.ComposableSingletons$TitleBarKt.lambda$-130553339.<anonymous> (TitleBar.kt:46)");
                        }
                        // Renders nothing. Only the trace calls run, so the title bar slot stays
                        // empty.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1974970579, intValue, -1, "com.soldezo.composables.ComposableSingletons$TitleBarKt.lambda$-1974970579.<anonymous> (TitleBar.kt:122)");
                        }
                        // The beta chip's text is this fixed literal.
                        ContentScreenKt.PlainText("Beta", composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(266754263, intValue, -1, "com.soldezo.composables.ComposableSingletons$TitleBarKt.lambda$266754263.<anonymous> (TitleBar.kt:45)");
                        }
                        // This is the same empty body as variant 6 and also leaves its slot blank.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-176424945, intValue, -1, "com.soldezo.composables.ComposableSingletons$TitleKt.lambda$-176424945.<anonymous> (Title.kt:49)");
                        }
                        // Title and subtitle are fixed literals, and the first one is shown
                        // exactly as written.
                        TitleKt.Title("sampleQuestion.question.toString()", "20 questions", null, null, composer, 54, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // A new variant needs its own case above this one. Otherwise it falls through here and
            // draws this title preview.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1786573394, intValue, -1, "com.soldezo.composables.ComposableSingletons$TitleKt.lambda$-1786573394.<anonymous> (Title.kt:61)");
                        }
                        // Same as variant 9 except the subtitle is an empty string.
                        TitleKt.Title("sampleQuestion.question.toString()", "", null, null, composer, 54, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
