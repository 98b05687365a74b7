/*
 * Composes one of two preview screens around a captured list of items, picked by switchId: case 0
 * shows BookmarkScreen and any other value shows NotesScreen. Both branches have the same shape.
 * Each skips when Compose allows it and optionally emits trace events. Otherwise it loads sections
 * named constitution.json from the current Context, creates its callbacks once and keeps them in
 * the composition, and calls the screen with the sections, the items and those callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.bridge.ComposeNodeHelper;
import app.text.IndexedFunction1;

import com.soldezo.data.ContentDataKt;
import com.soldezo.data.Sections;
import com.soldezo.views.noteScreen.NotesScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {
    public final int switchId;
    /**
     * Passed unchanged as the second argument of whichever screen is shown.
     */
    public final List items;

    public PreviewContentLambda(List items, int switchId) {
        this.switchId = switchId;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (switchId) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int intValue = ((Number) o1).intValue();
                    // When the low two bits of the incoming flags equal 2 and the composer reports
                    // it may skip, the body is not run and skipToGroupEnd moves past it. Example:
                    // flags 6 (binary 110) give 6 & 3 = 2, so skipping then depends only on
                    // getSkipping().
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The start and end trace events are each emitted only while
                        // isTraceInProgress() is true.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-393448391, intValue, -1, "PreviewBookmarkListScreen.<anonymous> (BookmarkScreen.kt:180)");
                        }
                        // Sections are loaded again on every composition that is not skipped;
                        // unlike the callbacks below, they are not remembered.
                        List<Sections> file = ContentDataKt.getFile(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), "constitution.json");
                        composer.startReplaceGroup(1849434622);
                        Object remembered1 = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        // rememberedValue() yields Composer.Empty on the first composition, so the
                        // callback is built once and stored; later compositions get back the same
                        // instance.
                        if (remembered1 == companion.getEmpty()) {
                            remembered1 = new SelectFunction1(0);
                            composer.updateRememberedValue(remembered1);
                        }
                        Function1 firstCallback = (Function1) remembered1;
                        // Remembered slots are read by position, so these reads must keep the same
                        // order on every composition.
                        Object remembered2 = ComposeNodeHelper.rememberedValueInGroup(composer, 1849434622);
                        if (remembered2 == companion.getEmpty()) {
                            remembered2 = new SwitchFunction2(1);
                            composer.updateRememberedValue(remembered2);
                        }
                        Function2 secondCallback = (Function2) remembered2;
                        // Closes the group opened with startReplaceGroup; the two calls must stay
                        // paired.
                        composer.endReplaceGroup();
                        BookmarkScreenKt.BookmarkScreen(file, items, firstCallback, secondCallback, composer, 3456);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = ((Number) o1).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-80393107, intValue, -1, "com.soldezo.views.noteScreen.PreviewNotesScreen.<anonymous> (NotesScreen.kt:258)");
                        }
                        List<Sections> file = ContentDataKt.getFile(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), "constitution.json");
                        composer.startReplaceGroup(1849434622);
                        Object remembered1 = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        if (remembered1 == companion.getEmpty()) {
                            remembered1 = new IndexedFunction1(8);
                            composer.updateRememberedValue(remembered1);
                        }
                        Function1 firstCallback = (Function1) remembered1;
                        Object remembered2 = ComposeNodeHelper.rememberedValueInGroup(composer, 1849434622);
                        if (remembered2 == companion.getEmpty()) {
                            remembered2 = new IndexedFunction1(9);
                            composer.updateRememberedValue(remembered2);
                        }
                        // The notes screen takes three remembered callbacks, two Function1 and one
                        // Function2, against two for the bookmark case.
                        Function1 secondCallback = (Function1) remembered2;
                        Object remembered3 = ComposeNodeHelper.rememberedValueInGroup(composer, 1849434622);
                        if (remembered3 == companion.getEmpty()) {
                            remembered3 = new SwitchFunction2(11);
                            composer.updateRememberedValue(remembered3);
                        }
                        Function2 thirdCallback = (Function2) remembered3;
                        composer.endReplaceGroup();
                        NotesScreenKt.NotesScreen(file, items, firstCallback, secondCallback, thirdCallback, composer, 28032);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
