package errors;

/**
 * Thrown nowhere: made only to be logged with its stack trace, so the log shows where a
 * condition was met.
 */
public final class LogException extends Exception {
    public LogException() {
        super();
    }

    public LogException(String message) {
        super(message);
    }
}
