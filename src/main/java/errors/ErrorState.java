package errors;

/**
 * An error a screen's view model reports to its activity (BaseToolActivity.handleErrorState). The
 * kinds are RequestError (a failed request, shown in the error dialog with a retry), CustomError
 * (fixed dialog texts), CloseScreenError (closes the screen) and ErrorCleared (closes the dialogs).
 */
public interface ErrorState {
}
