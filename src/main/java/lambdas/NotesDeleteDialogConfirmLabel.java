/*
 * One shared slot body that shows the delete string resource.
 */
package lambdas;

/** Confirm label of the notes screen's delete dialog. */
public final class NotesDeleteDialogConfirmLabel {
    public static final NoteDialogTextLambda INSTANCE = new NoteDialogTextLambda(com.soldezo.R.string.delete);
}
