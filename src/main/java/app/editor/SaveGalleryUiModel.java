/*
 * Value holder for the gallery save state: a possibly null save result and whether the save-image
 * popup should show. Its equals decides whether saveImageState sees a change, since a StateFlow
 * ignores a value equal to its current one.
 */
package app.editor;

import ixvelio.app.remove.data.SaveImageResult;
import kotlin.jvm.internal.Intrinsics;

public final class SaveGalleryUiModel {

    public final SaveImageResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;

    public SaveGalleryUiModel(
            SaveImageResult saveImageResult,
            boolean z
    ) {
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveGalleryUiModel)) {
            return false;
        }
        SaveGalleryUiModel saveGalleryUiModel = (SaveGalleryUiModel) obj;
        if (!Intrinsics.areEqual(saveImageResult, saveGalleryUiModel.saveImageResult)) {
            return false;
        }
        if (shouldShowSaveImagePopup != saveGalleryUiModel.shouldShowSaveImagePopup) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SaveImageResult saveImageResult = this.saveImageResult;
        // A null result hashes as 0. For example, (null, true) gives 0 * 31 +
        // Boolean.hashCode(true) = 1231.
        int hashCode = (saveImageResult == null ? 0 : saveImageResult.hashCode()) * 31;
        boolean z = shouldShowSaveImagePopup;
        return hashCode + Boolean.hashCode(z);
    }

    @Override
    public final String toString() {
        return "SaveGalleryUiModel(saveImageResult=" + saveImageResult + ", shouldShowSaveImagePopup=" + shouldShowSaveImagePopup + ")";
    }
}
