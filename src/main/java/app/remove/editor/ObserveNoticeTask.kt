/*
 * Collects the view model's result state until cancelled, passing each emitted value to a
 * ResultSubmitContinuation built for the activity.
 */
package app.remove.editor

import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity

class ObserveNoticeTask(
    private val activity: MelvoVanRemoveBackgroundMainEditorActivity
) {
    suspend fun run() {
        activity.viewModel().resultState.collect(
            ResultSubmitContinuation(activity)
        )
    }
}
