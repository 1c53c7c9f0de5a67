/*
 * Immutable pair of an EditorState and a needUpdateUI flag, equal only when both fields are equal.
 */
package editor;


import ixvelio.app.remove.screen.photoeditor.EditorState;
import kotlin.jvm.internal.Intrinsics;


public final class EditorStateUpdate {
    public final EditorState editorState;
    public final boolean needUpdateUI;

    public EditorStateUpdate(EditorState editorState, boolean z) {
        // The state is checked at construction, which lets hashCode dereference it without a
        // guard.
        Intrinsics.checkNotNullParameter(editorState, "editorState");
        this.editorState = editorState;
        this.needUpdateUI = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorStateUpdate)) {
            return false;
        }
        EditorStateUpdate editorStateUpdate = (EditorStateUpdate) obj;
        return Intrinsics.areEqual(this.editorState, editorStateUpdate.editorState) && this.needUpdateUI == editorStateUpdate.needUpdateUI;
    }

    public final int hashCode() {
        // The hash is 31 times the state's hash plus the flag's hash. Boolean.hashCode gives 1231
        // for true and 1237 for false, so the same state with different flags hashes 6 apart.
        return Boolean.hashCode(this.needUpdateUI) + (this.editorState.hashCode() * 31);
    }

    public final String toString() {
        return new StringBuilder("EditorStateUpdate(editorState=").append(this.editorState).append(", needUpdateUI=").append(this.needUpdateUI).append(")").toString();
    }
}
