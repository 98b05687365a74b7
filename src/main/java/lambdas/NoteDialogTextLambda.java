/*
 * A composable slot body that holds one string resource id and draws NoteDialogText with it.
 * invoke takes the composer and the changed bits, and skips the group when the shared skip rule
 * allows, so the text is drawn only when recomposition needs it.
 */
package lambdas;

import androidx.compose.runtime.Composer;

import com.soldezo.views.noteScreen.NotesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A text of the notes screen's delete dialog, from its string resource. */
public final class NoteDialogTextLambda implements Function2 {
    public final int text;

    public NoteDialogTextLambda(int text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NotesScreenKt.NoteDialogText(this.text, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
