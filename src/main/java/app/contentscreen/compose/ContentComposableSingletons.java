/*
 * Holds five preview bodies in one class, and the int passed to the constructor picks which body
 * invoke runs. Each body follows the same Compose pattern: it reads the changed mask, either skips
 * or composes, and wraps the work in optional trace events. Modes 0 and 4 first remember their
 * no-op callbacks inside a replace group, so the callbacks survive recomposition. They then render
 * ContentHeader or NotesComponent with fixed sample text. Modes 1 and 3 render a single PlainText
 * hint.
 */
package app.contentscreen.compose;

import com.soldezo.views.contentScreen.ContentScreenKt;
import app.ui.ScreenSerializerProvider;
import app.chat.ui.MarkdownReplacer;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.soldezo.views.contentScreen.ContentHeaderKt;
import com.soldezo.views.contentScreen.NoteBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposableSingletons implements Function2 {
    /**
     * All five instances share this class and differ only in mode, so each field is a ready-made
     * composable lambda that callers can reuse without allocating.
     */
    public static final ContentComposableSingletons contentHeaderPreview = new ContentComposableSingletons(0);
    public static final ContentComposableSingletons searchTextPreview = new ContentComposableSingletons(1);
    public static final ContentComposableSingletons searchEmptyPreview = new ContentComposableSingletons(2);
    public static final ContentComposableSingletons noteHintPreview = new ContentComposableSingletons(3);
    public static final ContentComposableSingletons notesComponentPreview = new ContentComposableSingletons(4);
    /**
     * Chooses the switch branch: 0 to 3 select their own cases, and any other value, including 4,
     * falls to default.
     */
    public final int mode;

    public ContentComposableSingletons(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The body runs unless the low two bits of the mask equal 2 and the composer
                // reports it may skip. For example, a mask of 6 gives 6 & 3 = 2 and skips when
                // skipping is true, while a mask of 0 gives 0 and always composes.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(894526194, intValue, -1, "com.soldezo.views.contentScreen.ComposableSingletons$ContentHeaderKt.lambda$894526194.<anonymous> (ContentHeader.kt:161)");
                    }
                    // Each rememberedValue call reads the next slot in this group, so the four
                    // reads must keep this order on every composition. Reordering them would hand
                    // a callback the wrong stored object.
                    composer.startReplaceGroup(1849434622);
                    Object rememberedValue = composer.rememberedValue();
                    // On first composition the slot holds Empty, so a new callback is created and
                    // stored. Later passes reuse that same instance, which keeps ContentHeader's
                    // lambda arguments stable.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScreenSerializerProvider(3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new MarkdownReplacer(13);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function1 = (Function1) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new ScreenSerializerProvider(3);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function02 = (Function0) rememberedValue3;
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new ScreenSerializerProvider(3);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // The group must be closed before ContentHeader composes, so the header's own
                    // slots fall outside the remembered-callback group.
                    composer.endReplaceGroup();
                    // The fourth remembered callback is cast inline here and never gets its own
                    // local. The trailing three ints are passed through as given.
                    ContentHeaderKt.ContentHeader("Sample title with very long title", "Sample Note", 20.0f, 1.0f, 1.5f, 0, true, false, function0, function1, function02, (Function0) rememberedValue4, null, composer, 920350134, 54, 4096);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Telling the composer to skip to the group end reuses the previous output
                    // without running the body.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1069418956, intValue2, -1, "com.soldezo.views.contentScreen.ComposableSingletons$ContentScreenKt.lambda$-1069418956.<anonymous> (ContentScreen.kt:297)");
                    }
                    // Shows the placeholder text "Search in content" through the screen's
                    // PlainText helper.
                    ContentScreenKt.PlainText("Search in content", composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(234431953, intValue3, -1, "com.soldezo.views.contentScreen.ComposableSingletons$ContentScreenKt.lambda$234431953.<anonymous> (ContentScreen.kt:244)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1320893286, intValue4, -1, "com.soldezo.views.contentScreen.ComposableSingletons$NoteBottomSheetKt.lambda$-1320893286.<anonymous> (NoteBottomSheet.kt:76)");
                    }
                    // Shows the hint "Enter your note" through the same PlainText helper that mode
                    // 1 uses.
                    ContentScreenKt.PlainText("Enter your note", composer4, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for mode 4 and for any unexpected mode, so an out-of-range value still
            // renders the notes preview.
            default:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Number) changedArg).intValue();
                if ((intValue5 & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1452206390, intValue5, -1, "com.soldezo.views.contentScreen.ComposableSingletons$NoteBottomSheetKt.lambda$-1452206390.<anonymous> (NoteBottomSheet.kt:95)");
                    }
                    composer5.startReplaceGroup(1849434622);
                    Object rememberedValue5 = composer5.rememberedValue();
                    if (rememberedValue5 == Composer.Companion.getEmpty()) {
                        // This callback is remembered in its own group in the same way, so
                        // NotesComponent gets one stable change handler across recompositions.
                        rememberedValue5 = new MarkdownReplacer(15);
                        composer5.updateRememberedValue(rememberedValue5);
                    }
                    Function1 function12 = (Function1) rememberedValue5;
                    composer5.endReplaceGroup();
                    NoteBottomSheetKt.NotesComponent(null, "Sample Note", function12, composer5, 432, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
