/*
 * A stateless singleton value of type BitmapUtils. Any two EmptyState objects are equal, its hash
 * is a fixed constant, and it prints as "Empty".
 */
package app.editor.preview;

import app.remove.ui.BitmapUtils;

public final class EmptyState extends BitmapUtils {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1946763311;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
