package lambdas;

/** Confirm label of the notes screen's delete dialog. */
public final class NotesScreenSecondLambda {
    public static final NoteDialogTextLambda INSTANCE = new NoteDialogTextLambda(com.soldezo.R.string.delete);
}
