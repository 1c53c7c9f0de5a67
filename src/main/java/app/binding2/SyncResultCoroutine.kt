/*
 * Coroutine body that fetches items through FetchResultCoroutine wrapped in Extensions.safeCall.
 * On success it replaces the view model's item list, and on error it passes the result to
 * handleError; any other result changes nothing.
 */
package app.binding2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.norvitra.data.ClothItem
import util.Extensions

class SyncResultCoroutine(
    private val viewModel: PassportEditorViewModel
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val model = viewModel
        // The cast throws if safeCall returns anything other than a CustomResult.
        val response = Extensions.safeCall(FetchResultCoroutine(model)) as CustomResult<*>
        if (response is CustomResult.Success) {
            // update replaces the whole list with the fetched items rather than merging them.
            model.items.update { response.data as List<ClothItem> }
        } else if (response is CustomResult.Error) {
            model.handleError(response)
        }
    }
}
