/*
 * Checked exception that carries only a message; callers must catch or declare it.
 */
package app.exceptions;

public final class EditorException extends Exception {
    public EditorException(String string) {
        super(string);
    }
}
