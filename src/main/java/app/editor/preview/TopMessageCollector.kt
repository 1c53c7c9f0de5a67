/*
 * Shows or hides the top message view from removedImageState: non-null data fills its icon and
 * title, null hides it.
 */
package app.editor.preview

import app.binding.ImageTitleBinding
import ixvelio.app.remove.screen.preview.EditorPreviewActivity

/**
 * Collects top message changes from the ViewModel.
 */
class TopMessageCollector(private val activity: EditorPreviewActivity) {

    suspend fun collect() {
        activity.viewModel.removedImageState.collect { data ->
            if (data != null) {
                // Without a stub nothing is shown; if its value is not an ImageTitleBinding it
                // becomes visible but is not filled.
                activity.skyWizardStub?.let { stub ->
                    stub.setVisible(true)
                    (stub.value as? ImageTitleBinding)?.let { binding ->
                        binding.imageView.setImageResource(data.iconRes)
                        // Uses the inflated view's context when present, otherwise the stub's own.
                        val context = stub.view?.context ?: stub.stub.context
                        binding.titleText.text = context.getString(data.messageRes)
                    }
                }
            } else {
                activity.skyWizardStub?.setVisible(false)
            }
        }
    }
}
