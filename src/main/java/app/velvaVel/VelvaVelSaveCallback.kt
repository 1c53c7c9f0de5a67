package app.velvaVel

import ixvelio.app.remove.screen.editor.onboarding.VelvaVelResultFragment

/**
 * The answer to the storage permission asked before saving the demo's result: once granted, the
 * result is saved to the gallery.
 */
class VelvaVelSaveCallback(private val fragment: VelvaVelResultFragment) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) fragment.viewModel.value.saveResult()
    }
}
