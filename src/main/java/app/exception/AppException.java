package app.exception;

/**
 * A checked exception carrying a message, extending {@link Exception}
 * with no additional behavior.
 */
public final class AppException extends Exception {
    /**
     * Checked, so every caller must catch or declare it.
     */
    public AppException(String message) {
        super(message);
    }
}
