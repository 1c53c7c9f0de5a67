package app.velvaVel

import kotlinx.coroutines.flow.collectLatest

import ixvelio.app.remove.screen.editor.onboarding.VelvaVelEditorFragment

/**
 * Observes the UI state changes and applies each one to the fragment.
 * @param fragment the VelvaVelEditorFragment to apply the UI state changes to
 */
class ObserveEditorStateCoroutine(
    private val fragment: VelvaVelEditorFragment
) {
    suspend fun run() {
        // collectLatest cancels an unfinished apply when a newer state arrives, so only the newest
        // state is sure to be fully applied.
        fragment.viewModel.uiState.collectLatest {
            ApplyEditorStateCoroutine(it, fragment).run()
        }
    }
}
