package app.ui.background

import android.net.Uri
import ixvelio.app.remove.network.model.CustomResult
import usecase.RemoveBackgroundUseCase

/** Where a background removal stands: loading while it runs, blocking while the user must wait. */
data class ProcessState(
    val loading: Boolean,
    val blocking: Boolean,
)

/**
 * Cuts the object out of uri. While it runs the screen shows it is busy; the cut-out then goes to
 * the navigation for the waiting screen, and an error is shown through the view model.
 */
suspend fun BackgroundViewModel.removeBackground(uri: Uri) {
    val useCase = remover ?: RemoveBackgroundUseCase(apiService, bitmapSaver).also { remover = it }
    pendingRequest.value = true
    resultState.value = ProcessState(loading = true, blocking = true)
    val result = useCase(uri)
    pendingRequest.value = false
    resultState.value = ProcessState(loading = false, blocking = false)
    when (result) {
        is CustomResult.Success -> navigation?.deliver(result.data)
        is CustomResult.Error -> handleError(result)
        else -> Unit
    }
}
