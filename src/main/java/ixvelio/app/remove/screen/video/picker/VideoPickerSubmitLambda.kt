package ixvelio.app.remove.screen.video.picker

/**
 * Suspends for as long as the controller's submitData call does.
 */
suspend fun VideoPickerActivity.submitPickerData() {
    getController().submitData(b5.a_2.s())
}
