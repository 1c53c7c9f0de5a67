/*
 * Fetches the passport clothes list and stores it in clothFlow on success, or sends the error to
 * the view model.
 */
package app.binding2

import api.integrity.safeApiCall as executeRequest
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

class ResultCollectLambda(private val viewModel: PassportEditorViewModel) {
    suspend operator fun invoke() {
        val result = executeRequest { viewModel.apiService.getPassportClothes() }
                if (result is CustomResult.Success) {
                    viewModel.clothFlow.update { result.data }
                } else if (result is CustomResult.Error) {
                    viewModel.handleError(result)
                }
    }
}
