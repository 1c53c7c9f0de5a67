package app.editor3

import android.net.Uri
import state.ProcessPickEditorImageDone

/** Sends a processed image with its title on the view model's event channel. */
class SubmitImageTask(
  private val viewModel: BaseViewModel,
  private val uri: Uri,
  private val title: String
) {
  suspend operator fun invoke() {
    // Only sends the event; uri and title pass through unchanged.
    viewModel.eventChannel.send(ProcessPickEditorImageDone(uri, title))
  }
}
