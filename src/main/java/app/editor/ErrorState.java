/*
 * Error UI state that pairs the failed layer's id with its throwable, with value-style equals,
 * hashCode and toString.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends EditorUiState {

    public final int layerId;
    public final Throwable throwable;

    public ErrorState(
            int i,
            Throwable th
    ) {
        layerId = i;
        throwable = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        if (layerId != errorState.layerId) {
            return false;
        }
        // Throwable does not override equals, so unless the exception class does, two error states
        // match only when they carry the same exception object.
        if (!Intrinsics.areEqual(throwable, errorState.throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, layerId 3 contributes 3 * 31 = 93, and the throwable's hash code is added
        // to that.
        return (Integer.hashCode(layerId) * 31) +
                throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(layerId=" + layerId + ", throwable=" + throwable + ")";
    }
}
