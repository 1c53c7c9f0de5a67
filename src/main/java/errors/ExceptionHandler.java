package errors;

/**
 * Decides what happens to a HandlerException: returns a result to go on with, or throws.
 */
public interface ExceptionHandler {
    Object handle(HandlerException exception);
}
