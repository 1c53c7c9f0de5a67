package app.editor2

import app.editor.ui.ProgressListener
import ixvelio.app.remove.R

/**
 * Told how far the picture's upload got, in percent; the loading popup shows it with the
 * enhancing message.
 */
class UploadProgressListener(private val viewModel: EnhanceImageViewModel) : ProgressListener {
    override fun onProgress(progress: Int) {
        viewModel.uploadProgress.value = progress.coerceIn(0, 100)
    }
}
