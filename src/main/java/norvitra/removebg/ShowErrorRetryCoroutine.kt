/*
 * Waits one second, then passes the failed request result to the view model's handleError.
 */
package norvitra.removebg

import kotlinx.coroutines.delay
import ixvelio.app.remove.network.model.CustomResult

class ShowErrorRetryCoroutine(
    private val viewModel: RemoveBackgroundViewModel,
    private val error: CustomResult.Error
) {
    suspend fun run() {
        delay(1000)
        viewModel.handleError(error)
    }
}
