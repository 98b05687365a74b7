/*
 * Draws the notes icon in the content header as a composable body. It uses the captured flag to
 * pick the filled or plain notes drawable, and passes the loaded painter to HeaderIcon. The skip
 * check and the trace bracketing work the same way as in the bookmark icon.
 */
package app.contentscreen.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.soldezo.AppResources;

import com.soldezo.views.contentScreen.ContentHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotesIconLambda implements Function2 {
    /**
     * Final and read only by invoke; a different icon state needs a new instance.
     */
    public final boolean hasNotes;

    public NotesIconLambda(boolean hasNotes) {
        this.hasNotes = hasNotes;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        int $changed = ((Number) o2).intValue();
        // With the low two flag bits equal to 2 and skipping allowed, the group is skipped and the
        // earlier icon stays on screen.
        if (($changed & 3) == 2) {
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-647872508, $changed, -1, "com.soldezo.views.contentScreen.ContentHeader.<anonymous>.<anonymous>.<anonymous> (ContentHeader.kt:113)");
        }
        // true selects notes_filled and false selects ic_notes; the "Note" description does not
        // change with the state.
        ContentHeaderKt.HeaderIcon(PainterResources_androidKt.painterResource(this.hasNotes ? AppResources.drawable.notes_filled : AppResources.drawable.ic_notes, $composer, 0), "Note", $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
