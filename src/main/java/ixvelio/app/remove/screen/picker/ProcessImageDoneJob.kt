/*
 * Waits for the view model's loading to finish, hides the loading indicator, then opens the editor
 * preview for the processed image.
 */
package ixvelio.app.remove.screen.picker

import ixvelio.app.remove.screen.preview.EditorPreviewActivity
import state.ProcessImageDone

suspend fun processImageDone(activity: ImagePickerActivity, processImageDone: ProcessImageDone) {
    activity.getViewModel().awaitLoadingComplete()
    activity.hideLoading()
    EditorPreviewActivity.start(
        activity,
        processImageDone.uri,
        processImageDone.adCsMode,
        activity.isSampleImage,
        null
    )
}
