/*
 * Finishes the upload in the view model, then closes the hosting activity.
 */
package melrotia

internal suspend fun VideoUploadingDialog.uploadDismiss() {
    viewModel2.finishUpload()
    requireActivity().finish()
}
