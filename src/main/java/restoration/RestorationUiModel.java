/*
 * Immutable snapshot of the restoration screen's state, held in the view model's MutableStateFlow
 * and replaced whole on each change. Updates go through copy$default, whose bit mask picks, field
 * by field, whether the old value stays or the argument replaces it. resolveVideoPath merges the
 * three video locations into the one path the player uses. equals and hashCode cover all fourteen
 * fields, so the StateFlow skips a model equal to the current one.
 */
package restoration;

import app.cutout.CutoutState;

import anime.editor.ResultMediaType;

import ixvelio.app.remove.data.SaveImageResult;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.strings.StringConstants;

import kotlin.jvm.internal.Intrinsics;

public final class RestorationUiModel {
    /**
     * Path of the image being edited. The view model seeds it from
     * BitmapSaver.getEditBitmapFilePath, and the video screen loads it as the preview.
     */
    public final String editBitmapFilePath;
    public final String imageId;
    /**
     * imageId and outputImageId must both be non-empty before RestoreImageCoroutine requests a
     * video.
     */
    public final String outputImageId;
    public final String outputFilePath;
    /**
     * Non-null while a loading popup is shown. setProgress stores its message resource here, and
     * the video screen keeps the preview visible while it is set.
     */
    public final CutoutState progressLoading;
    public final boolean hasError;
    public final SaveImageResult saveImageResult;
    public final boolean showImageSavedMessage;
    public final boolean showVideoSavedMessage;
    /**
     * videoUrl, videoGalleryPath and videoInternalStoragePath are the three places a video may be;
     * resolveVideoPath picks among them.
     */
    public final String videoUrl;
    public final String videoGalleryPath;
    public final String videoInternalStoragePath;
    /**
     * Never null: both the constructor and copy$default reject a null tab.
     */
    public final ResultMediaType tab;
    /**
     * Starts as null in the view model; SaveCountUpdateCoroutine later stores counts, which may
     * themselves be null.
     */
    public final Integer availableSaveCount;

    public RestorationUiModel(String editBitmapFilePath, String imageId, String outputImageId, String outputFilePath,
            CutoutState progressLoading, boolean hasError, SaveImageResult saveImageResult,
            boolean showImageSavedMessage, boolean showVideoSavedMessage, String videoUrl, String videoGalleryPath,
            String videoInternalStoragePath, ResultMediaType tab, Integer availableSaveCount) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.editBitmapFilePath = editBitmapFilePath;
        this.imageId = imageId;
        this.outputImageId = outputImageId;
        this.outputFilePath = outputFilePath;
        this.progressLoading = progressLoading;
        this.hasError = hasError;
        this.saveImageResult = saveImageResult;
        this.showImageSavedMessage = showImageSavedMessage;
        this.showVideoSavedMessage = showVideoSavedMessage;
        this.videoUrl = videoUrl;
        this.videoGalleryPath = videoGalleryPath;
        this.videoInternalStoragePath = videoInternalStoragePath;
        this.tab = tab;
        this.availableSaveCount = availableSaveCount;
    }

    /**
     * In constructor order, each set bit of mask keeps the old field (0x1 is editBitmapFilePath,
     * up to 0x2000 for availableSaveCount), and each clear bit takes the argument. The five fields
     * with no argument fall back to null or false when their bit is clear. Example: 16367 (0x3FEF)
     * clears only 0x10, so progressLoading becomes the null argument and everything else stays.
     * 8191 (0x1FFF) clears only 0x2000, so availableSaveCount comes from the argument.
     */
    public static RestorationUiModel copy$default(RestorationUiModel model, String imageId, String outputImageId,
            String outputFilePath, CutoutState progressLoading, boolean hasError, String videoUrl,
            String videoInternalStoragePath, ResultMediaType tab, Integer availableSaveCount, int mask) {
        String newEditBitmapFilePath = (mask & 1) != 0 ? model.editBitmapFilePath : null;
        String newImageId = (mask & 2) != 0 ? model.imageId : imageId;
        String newOutputImageId = (mask & 4) != 0 ? model.outputImageId : outputImageId;
        String newOutputFilePath = (mask & 8) != 0 ? model.outputFilePath : outputFilePath;
        CutoutState newProgressLoading = (mask & 0x10) != 0 ? model.progressLoading : progressLoading;
        boolean newHasError = (mask & 0x20) != 0 ? model.hasError : hasError;
        SaveImageResult newSaveImageResult = (mask & 0x40) != 0 ? model.saveImageResult : null;
        boolean newShowImageSavedMessage = (mask & 0x80) != 0 ? model.showImageSavedMessage : false;
        boolean newShowVideoSavedMessage = (mask & 0x100) != 0 ? model.showVideoSavedMessage : false;
        String newVideoUrl = (mask & 0x200) != 0 ? model.videoUrl : videoUrl;
        String newVideoGalleryPath = (mask & 0x400) != 0 ? model.videoGalleryPath : null;
        String newVideoInternalStoragePath = (mask & 0x800) != 0 ? model.videoInternalStoragePath
                : videoInternalStoragePath;
        ResultMediaType newTab;
        if ((mask & 0x1000) != 0) {
            newTab = model.tab;
        } else {
            newTab = tab;
        }
        Integer newAvailableSaveCount = (mask & 0x2000) != 0 ? model.availableSaveCount : availableSaveCount;
        model.getClass();
        // Fails when bit 0x1000 is clear and the tab argument is null; callers that leave the tab
        // alone set that bit.
        Intrinsics.checkNotNullParameter(newTab, "tab");
        return new RestorationUiModel(newEditBitmapFilePath, newImageId, newOutputImageId, newOutputFilePath,
                newProgressLoading, newHasError, newSaveImageResult, newShowImageSavedMessage,
                newShowVideoSavedMessage, newVideoUrl, newVideoGalleryPath, newVideoInternalStoragePath, newTab,
                newAvailableSaveCount);
    }

    /**
     * Returns the path used for video playback: the gallery path first, then the internal
     * storage path, then the video URL, or an empty string if none is set.
     */
    public final String resolveVideoPath() {
        String candidate = null;
        String path = videoGalleryPath;
        if (path != null) {
            // An empty gallery path counts as unset and falls through to the internal path.
            if (path.length() <= 0) {
                path = null;
            }
            if (path != null) {
                return path;
            }
        }
        String internalPath = this.videoInternalStoragePath;
        if (internalPath != null && internalPath.length() > 0) {
            candidate = internalPath;
        }
        // Example: gallery null, internal "" and URL "u" give "u". With the URL also null, the
        // result is "", never null.
        if (candidate == null) {
            path = videoUrl;
            if (path == null) {
                path = "";
            }
        } else {
            path = candidate;
        }
        return path;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RestorationUiModel)) {
            return false;
        }
        // All fourteen fields are compared: strings and objects with null-safe Kotlin equality,
        // booleans directly and tab by reference.
        RestorationUiModel other = (RestorationUiModel) o;
        String editBitmapFilePath = other.editBitmapFilePath;
        if (!Intrinsics.areEqual(this.editBitmapFilePath, editBitmapFilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageId, other.imageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(outputImageId, other.outputImageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(outputFilePath, other.outputFilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(progressLoading, other.progressLoading)) {
            return false;
        }
        if (hasError != other.hasError) {
            return false;
        }
        if (!Intrinsics.areEqual(saveImageResult, other.saveImageResult)) {
            return false;
        }
        if (showImageSavedMessage != other.showImageSavedMessage) {
            return false;
        }
        if (showVideoSavedMessage != other.showVideoSavedMessage) {
            return false;
        }
        if (!Intrinsics.areEqual(videoUrl, other.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoGalleryPath, other.videoGalleryPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoInternalStoragePath, other.videoInternalStoragePath)) {
            return false;
        }
        if (tab != other.tab) {
            return false;
        }
        if (!Intrinsics.areEqual(availableSaveCount, other.availableSaveCount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the same fields in declaration order, with null counting as 0,
        // so equal models hash alike.
        int zero = 0;
        String editBitmapFilePath = this.editBitmapFilePath;
        int hash1 = (editBitmapFilePath == null ? 0 : editBitmapFilePath.hashCode()) * 31;
        String imageId = this.imageId;
        int hash2 = (hash1 + (imageId == null ? 0 : imageId.hashCode())) * 31;
        String outputImageId = this.outputImageId;
        int hash3 = (hash2 + (outputImageId == null ? 0 : outputImageId.hashCode())) * 31;
        String outputFilePath = this.outputFilePath;
        int hash4 = (hash3 + (outputFilePath == null ? 0 : outputFilePath.hashCode())) * 31;
        CutoutState progressLoading = this.progressLoading;
        int hash5 = (hash4 + (progressLoading == null ? 0 : progressLoading.hashCode())) * 31;
        // Booleans are folded in with Boolean.hashCode, giving 1231 for true and 1237 for false.
        int hashWithError = (Boolean.hashCode(hasError) + hash5) * 31;
        SaveImageResult saveImageResult = this.saveImageResult;
        int hash6 = (hashWithError + (saveImageResult == null ? 0 : saveImageResult.hashCode())) * 31;
        int hashWithImageSaved = (Boolean.hashCode(showImageSavedMessage) + hash6) * 31;
        int hashWithVideoSaved = (Boolean.hashCode(this.showVideoSavedMessage) + hashWithImageSaved) * 31;
        String videoUrl = this.videoUrl;
        int hash7 = (hashWithVideoSaved + (videoUrl == null ? 0 : videoUrl.hashCode())) * 31;
        String videoGalleryPath = this.videoGalleryPath;
        int hash8 = (hash7 + (videoGalleryPath == null ? 0 : videoGalleryPath.hashCode())) * 31;
        String videoInternalStoragePath = this.videoInternalStoragePath;
        int hash9 = (hash8 + (videoInternalStoragePath == null ? 0 : videoInternalStoragePath.hashCode())) * 31;
        int hash10 = (tab.hashCode() + hash9) * 31;
        Integer availableSaveCount = this.availableSaveCount;
        // The last field is added without a further multiply by 31, and int overflow simply wraps.
        return hash10 + (availableSaveCount != null ? availableSaveCount.hashCode() : zero);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; StringConstants.tabSeparator supplies the text
        // between the internal storage path and the tab.
        return "RestorationUiModel(editBitmapFilePath=" + editBitmapFilePath + ", imageId=" + imageId
                + ", outputImageId=" + outputImageId + ", outputFilePath=" + outputFilePath + ", progressLoading="
                + progressLoading + ", hasError=" + hasError + ", saveImageResult=" + saveImageResult
                + ", showImageSavedMessage=" + showImageSavedMessage + ", showVideoSavedMessage="
                + showVideoSavedMessage + ", videoUrl=" + videoUrl + ", videoGalleryPath=" + videoGalleryPath
                + ", videoInternalStoragePath=" + videoInternalStoragePath + StringConstants.tabSeparator + tab
                + ", availableSaveCount=" + availableSaveCount + ")";
    }
}
