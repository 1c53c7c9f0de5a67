package errors;

/**
 * An exception handed to an ExceptionHandler.
 */
public class HandlerException extends Exception {
    public HandlerException(String message, Throwable cause) {
        super(message, cause);
    }

    public HandlerException(Throwable cause) {
        super(cause);
    }
}
