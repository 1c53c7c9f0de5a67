/*
 * Wraps a FilterState as the EditorUiState variant for filtering, with equality and hashing based
 * only on that state.
 */
package editor;

import ixvelio.app.remove.screen.photoeditor.filter.FilterState;
import kotlin.jvm.internal.Intrinsics;

public final class EditorFilterState implements EditorUiState {
    public final FilterState filterState;

    public EditorFilterState(FilterState filterState) {
        this.filterState = filterState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorFilterState)) {
            return false;
        }
        return Intrinsics.areEqual(this.filterState, ((EditorFilterState) obj).filterState);
    }

    @Override
    public final int hashCode() {
        // The hash is the wrapped state's hash, which matches equals because equals compares only
        // that state.
        return this.filterState.hashCode();
    }

    @Override
    public final String toString() {
        return "EditorFilterState(filterState=" + this.filterState + ")";
    }
}
