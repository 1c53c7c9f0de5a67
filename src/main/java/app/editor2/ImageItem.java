/*
 * Singleton selection target for the image. Every ImageItem equals every other, so callers can use
 * INSTANCE.
 */
package app.editor2;

import selection.SelectionTarget;

public final class ImageItem extends SelectionTarget {
    public static final ImageItem INSTANCE = new ImageItem();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageItem) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals because all instances compare equal.
        return 1815805051;
    }

    @Override
    public final String toString() {
        return "Image";
    }
}
