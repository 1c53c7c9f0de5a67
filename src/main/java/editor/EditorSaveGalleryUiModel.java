/*
 * Immutable value that pairs the result of saving an image, which may be null, with a flag for
 * showing the save popup. SaveImageCoroutine stores one in the view model's loadingState after a
 * successful save.
 */
package editor;

import ixvelio.app.remove.data.SaveImageResult;
import app.constants3.AppStrings;
import kotlin.jvm.internal.Intrinsics;

public final class EditorSaveGalleryUiModel {
    public final SaveImageResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;

    public EditorSaveGalleryUiModel(SaveImageResult saveImageResult, boolean z) {
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorSaveGalleryUiModel)) {
            return false;
        }
        EditorSaveGalleryUiModel editorSaveGalleryUiModel = (EditorSaveGalleryUiModel) obj;
        return Intrinsics.areEqual(this.saveImageResult, editorSaveGalleryUiModel.saveImageResult) && this.shouldShowSaveImagePopup == editorSaveGalleryUiModel.shouldShowSaveImagePopup;
    }

    public final int hashCode() {
        SaveImageResult saveImageResult = this.saveImageResult;
        // Uses the data-class pattern: 31 times the result's hash, with null counting as 0, plus
        // the boolean's hash. For example, a null result with true gives 0 +
        // Boolean.hashCode(true) = 1231.
        return Boolean.hashCode(this.shouldShowSaveImagePopup) + ((saveImageResult == null ? 0 : saveImageResult.hashCode()) * 31);
    }

    public final String toString() {
        return "EditorSaveGalleryUiModel(saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + AppStrings.closeParen;
    }
}
