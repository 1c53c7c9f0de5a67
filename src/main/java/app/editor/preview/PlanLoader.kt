package app.editor.preview

import ixvelio.app.remove.screen.preview.EditorPreviewActivity

/**
 * The end of the rewarded ad of the tier popup's standard choice: with the reward earned the
 * screen's pending action runs (kind 3: the editor preview saves its image).
 */
class PlanLoader(private val activity: EditorPreviewActivity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        if (!rewarded) return
        when (kind) {
            3 -> activity.viewModel.save()
            else -> activity.viewModel.retryLoad()
        }
    }
}
