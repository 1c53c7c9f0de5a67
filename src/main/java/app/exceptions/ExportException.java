/*
 * Checked exception whose only state is the message passed to Exception.
 */
package app.exceptions;

public final class ExportException extends Exception {
    public ExportException(String message) {
        super(message);
    }
}
