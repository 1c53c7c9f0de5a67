/*
 * Immutable value object carrying one integer enhancement factor. It serves as both an editor
 * action and an error event, and two instances are equal exactly when their factors match.
 */
package app.editor2;

import actions.EditorAction;
import errors.ErrorEvent;

public final class EnhanceImage implements EditorAction, ErrorEvent {
    public final int factor;

    public EnhanceImage(int factor) {
        this.factor = factor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EnhanceImage) {
            return this.factor == ((EnhanceImage) obj).factor;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(factor);
    }

    @Override
    public final String toString() {
        return new StringBuilder("EnhanceImage(factor=").append(factor).append(")").toString();
    }
}
