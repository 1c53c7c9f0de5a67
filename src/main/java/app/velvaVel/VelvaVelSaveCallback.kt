package app.velvaVel

import ixvelio.app.remove.screen.editor.onboarding.VelvaVelResultFragment

/**
 * The answer to the storage permission asked before saving the demo's result: once granted, the
 * result is saved to the gallery.
 */
class VelvaVelSaveCallback(private val fragment: VelvaVelResultFragment) : (Any?) -> Unit {
    override fun invoke(granted: Any?) {
        if (granted == true) fragment.viewModel.value.saveResult()
    }
}
