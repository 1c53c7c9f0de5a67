package errors;

/**
 * A one-off event a view model sends to its screen, handled in BaseToolActivity.onDataEvent.
 */
public interface ErrorEvent {
}
