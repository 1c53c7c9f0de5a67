package app.velvaVel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ShowScanProgressCoroutine(private val viewModel: VelvaVelEditorViewModel) {
    /**
     * The removing UI is held for three seconds. One update then clears it and sets
     * navigateToResult.
     */
    suspend fun run() {
        // update UI to show remove in progress content
        viewModel.uiState.update { it.copy(isRemoving = true) }

        // keep the remove in progress content visible for a while
        delay(3000L)

        // hide the progress content and open the result
        viewModel.uiState.update { it.copy(isRemoving = false, navigateToResult = true) }
    }
}
