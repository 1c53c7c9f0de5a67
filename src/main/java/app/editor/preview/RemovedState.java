/*
 * A stateless singleton value of type BitmapUtils. Any two RemovedState objects are equal, its
 * hash is a fixed constant, and it prints as "Removed".
 */
package app.editor.preview;

import app.remove.ui.BitmapUtils;

public final class RemovedState extends BitmapUtils {
    public static final RemovedState INSTANCE = new RemovedState();

    private RemovedState() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemovedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 949461698;
    }

    @Override
    public final String toString() {
        return "Removed";
    }
}
