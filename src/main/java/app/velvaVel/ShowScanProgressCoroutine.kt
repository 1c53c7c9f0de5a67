package app.velvaVel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ShowScanProgressCoroutine(private val viewModel: VelvaVelEditorViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the screen launches: the continuation argument is not used. */
    constructor(viewModel: VelvaVelEditorViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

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
