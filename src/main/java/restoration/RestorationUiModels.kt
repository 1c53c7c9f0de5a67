package restoration

import anime.editor.ResultMediaType
import app.cutout.CutoutState
import ixvelio.app.remove.data.SaveImageResult

/** A copy of the state with the named fields replaced, for the Kotlin collectors. */
fun RestorationUiModel.copy(
    editBitmapFilePath: String? = this.editBitmapFilePath,
    imageId: String? = this.imageId,
    outputImageId: String? = this.outputImageId,
    outputFilePath: String? = this.outputFilePath,
    progressLoading: CutoutState? = this.progressLoading,
    hasError: Boolean = this.hasError,
    saveImageResult: SaveImageResult? = this.saveImageResult,
    showImageSavedMessage: Boolean = this.showImageSavedMessage,
    showVideoSavedMessage: Boolean = this.showVideoSavedMessage,
    videoUrl: String? = this.videoUrl,
    videoGalleryPath: String? = this.videoGalleryPath,
    videoInternalStoragePath: String? = this.videoInternalStoragePath,
    tab: ResultMediaType = this.tab,
    availableSaveCount: Int? = this.availableSaveCount,
): RestorationUiModel = RestorationUiModel(
    editBitmapFilePath, imageId, outputImageId, outputFilePath, progressLoading, hasError, saveImageResult,
    showImageSavedMessage, showVideoSavedMessage, videoUrl, videoGalleryPath, videoInternalStoragePath, tab,
    availableSaveCount,
)

/** The loading popup being shown, or null. */
val RestorationUiModel.progress: CutoutState?
    get() = progressLoading

/** The string resource of the loading popup's text; 0 for none. */
val CutoutState.messageResId: Int
    get() = messageRes
