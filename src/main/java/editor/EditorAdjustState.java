/*
 * Wraps an AdjustState as one EditorUiState variant, with equality and hashing based only on that
 * state.
 */
package editor;

import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustState;
import kotlin.jvm.internal.Intrinsics;

public final class EditorAdjustState implements EditorUiState {
    public final AdjustState state;

    public EditorAdjustState(AdjustState adjustState) {
        // A null state is rejected here at construction, so the unguarded hashCode below can
        // dereference it.
        Intrinsics.checkNotNullParameter(adjustState, "state");
        this.state = adjustState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorAdjustState)) {
            return false;
        }
        return Intrinsics.areEqual(this.state, ((EditorAdjustState) obj).state);
    }

    @Override
    public final int hashCode() {
        // Delegating to the wrapped state keeps the hash consistent with equals, which compares
        // only that state.
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "EditorAdjustState(state=" + this.state + ")";
    }
}
