/*
 * One shared slot body that shows the delete-note title string resource.
 */
package lambdas;

/** Title of the notes screen's delete dialog. */
public final class NotesDeleteDialogTitle {
    public static final NoteDialogTextLambda INSTANCE = new NoteDialogTextLambda(com.soldezo.R.string.delete_note_title);
}
