/*
 * Holds the save outcome and whether the save-done popup shows. EditorViewModel starts it as a
 * null result with the popup off. Equality and hash cover both fields, and a null result hashes as
 * 0.
 */
package app.editor.preview;

import java.util.Objects;

import ixvelio.app.remove.data.SaveImageResult;

public final class SaveUiState {
    public final SaveImageResult saveResult;
    public final boolean showSaveDonePopup;

    public SaveUiState(SaveImageResult saveResult, boolean showSaveDonePopup) {
        this.saveResult = saveResult;
        this.showSaveDonePopup = showSaveDonePopup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveUiState)) {
            return false;
        }
        SaveUiState other = (SaveUiState) obj;
        if (!Objects.equals(saveResult, other.saveResult)) {
            return false;
        }
        return showSaveDonePopup == other.showSaveDonePopup;
    }

    @Override
    public final int hashCode() {
        int result = (saveResult == null ? 0 : saveResult.hashCode()) * 31;
        return Boolean.hashCode(showSaveDonePopup) + result;
    }

    @Override
    public final String toString() {
        return "SaveUiState(saveResult=" + saveResult + ", showSaveDonePopup=" + showSaveDonePopup + ")";
    }
}
