/*
 * Singleton UI state meaning work is in progress. It carries no data, so any two instances are
 * equal.
 */
package app.editor;

public final class LoadingState extends EditorUiState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value, consistent with equals treating all instances alike.
        return -1668544430;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
