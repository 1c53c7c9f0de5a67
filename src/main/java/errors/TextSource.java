package errors;

/**
 * String resources of a dialog's title and message; null when the dialog has none.
 */
public interface TextSource {
    Integer getTitleRes();

    Integer getMessageRes();
}
