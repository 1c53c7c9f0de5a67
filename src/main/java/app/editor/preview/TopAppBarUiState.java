/*
 * Holds what the top bar shows: whether undo and redo are available, an optional save count and
 * the save button's state. EditorViewModel starts it with both flags off and save DISABLE. Its
 * updateTopBarState then rebuilds it from the undo and redo stacks, with save enabled and a null
 * count.
 */
package app.editor.preview;

import app.editor.ui.SaveState;

import java.util.Objects;

public final class TopAppBarUiState {
    public final boolean isUndoAvailable;
    public final boolean isRedoAvailable;
    public final Integer saveCount;
    public final SaveState saveButtonState;

    public TopAppBarUiState(boolean isUndoAvailable, boolean isRedoAvailable, Integer saveCount,
            SaveState saveButtonState) {
        this.isUndoAvailable = isUndoAvailable;
        this.isRedoAvailable = isRedoAvailable;
        this.saveCount = saveCount;
        this.saveButtonState = saveButtonState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopAppBarUiState)) {
            return false;
        }
        TopAppBarUiState other = (TopAppBarUiState) obj;
        if (isUndoAvailable != other.isUndoAvailable) {
            return false;
        }
        if (isRedoAvailable != other.isRedoAvailable) {
            return false;
        }
        if (!Objects.equals(saveCount, other.saveCount)) {
            return false;
        }
        return saveButtonState == other.saveButtonState;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(isUndoAvailable) * 31;
        result = (Boolean.hashCode(isRedoAvailable) + result) * 31;
        result = (result + (saveCount == null ? 0 : saveCount.hashCode())) * 31;
        // saveButtonState is read without a null check here, so it must be set, while saveCount
        // adds 0 when null.
        return saveButtonState.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TopAppBarUiState(isUndoAvailable=" + isUndoAvailable + ", isRedoAvailable=" + isRedoAvailable
                + ", saveCount=" + saveCount + ", saveButtonState=" + saveButtonState + ")";
    }
}
