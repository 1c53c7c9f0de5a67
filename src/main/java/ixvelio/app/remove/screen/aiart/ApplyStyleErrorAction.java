/*
 * Singleton UI action signalling that applying a style failed.
 */
package ixvelio.app.remove.screen.aiart;

import actions.UiAction;

public final class ApplyStyleErrorAction extends UiAction {
    public static final ApplyStyleErrorAction INSTANCE = new ApplyStyleErrorAction();
    public final boolean equals(Object obj) {
        // Every instance counts as equal to every other; the constant hash code matches that.
        return this == obj || (obj instanceof ApplyStyleErrorAction);
    }

    public final int hashCode() {
        return 1321035306;
    }

    public final String toString() {
        return "ApplyStyleErrorAction";
    }
}
