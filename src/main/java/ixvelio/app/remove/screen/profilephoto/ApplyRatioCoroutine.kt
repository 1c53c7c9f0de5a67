/*
 * Sets the view model to processing, runs an ExportPhotoToUriJob for the chosen ratio on the IO
 * dispatcher, then sets the state back to Idle once that job returns.
 */
package ixvelio.app.remove.screen.profilephoto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import state.Idle
import state.Processing

suspend fun ProfilePhotoViewModel.applyRatio(ratio: PassportPhotoEntity) {
    processState.update { Processing(false) }

    withContext(Dispatchers.IO) {
        (ExportPhotoToUriJob(this@applyRatio, ratio, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    processState.update { Idle }
}
