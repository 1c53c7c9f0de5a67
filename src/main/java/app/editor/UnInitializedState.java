/*
 * Singleton idle UI state with no pending result. uiState starts here, and the collector returns
 * to it after each success or error.
 */
package app.editor;

public final class UnInitializedState extends EditorUiState {
    public static final UnInitializedState INSTANCE = new UnInitializedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnInitializedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value, matching equals, which treats every instance as equal.
        return -1673964257;
    }

    @Override
    public final String toString() {
        return "UnInitializer";
    }
}
