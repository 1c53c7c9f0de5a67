/*
 * Writes the process bitmap for a picked profile photo at a fixed size of 5500. It emits the
 * processing state first and then the profile-photo state. The boolean from initProcessBitmap is
 * ignored, so only an exception leads to the failed state.
 */
package app.editor3

import android.net.Uri
import state.ProcessingPickImage.INSTANCE as ProcessingPickImage
import state.ProcessPickFailed.INSTANCE as ProcessPickFailed
import state.ProcessPickProfilePhoto.INSTANCE as ProcessPickProfilePhoto

/** Resize pipeline → state.ProcessPickProfilePhoto / ProcessPickFailed. */
internal class ResizeBitmapTask(private val viewModel: BaseViewModel, private val uri: Uri) {
    suspend fun run() {
        viewModel.stateEvents.emit(ProcessingPickImage)
        try {
            viewModel.bitmapSaver().initProcessBitmap(uri, 5500, viewModel.bitmapSaver().processBitmapFile())
            viewModel.stateEvents.emit(ProcessPickProfilePhoto)
        } catch (e: Exception) {
            viewModel.stateEvents.emit(ProcessPickFailed)
        }
    }
}
