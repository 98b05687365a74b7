package lambdas;

import androidx.compose.runtime.Composer;

import com.soldezo.views.noteScreen.NotesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Confirm label of the notes screen's delete dialog. */
public final class NotesScreenSecondLambda implements Function2 {
    public static final NotesScreenSecondLambda INSTANCE = new NotesScreenSecondLambda();

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NotesScreenKt.NoteDialogText(com.soldezo.R.string.delete, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
