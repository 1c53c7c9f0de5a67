package errors;

/**
 * An error shown with fixed texts in a bottom sheet (BaseToolActivity.handleErrorState).
 */
public interface CustomError extends ErrorState, TextSource {
    /** Drawable shown above the title, or null for none. */
    Integer getIconRes();
}
