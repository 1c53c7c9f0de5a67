/*
 * Loads filter LUTs from the network; on success it updates the filter list and replaces the local
 * cache.
 */
package app.editor.preview

import api.integrity.safeApiCall
import app.network.NetworkRequestStatus
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

class LoadEditorResults(private val viewModel: EditorViewModel) {

    suspend fun run() {
        val result = FetchLatestResult(viewModel)::run.safeApiCall()
        // A fetch error is surfaced only when no filter tabs are shown yet, so cached items stay
        // on screen.
        if (
            result is CustomResult.Error && viewModel.uiState.value.filterTabs.isEmpty()
        ) {
            viewModel.handleFetchError(result)
        }
        if (result is CustomResult.Success) {
            viewModel.network = true
            viewModel.setFilterItems(result.data)
            // Deleting before inserting leaves the cache holding exactly the fetched list, with no
            // stale rows.
            viewModel.lutRepository.lutDao.deleteAll()
            viewModel.lutRepository.lutDao.insertAll(result.data)
        }
        viewModel.networkRequestState.update { NetworkRequestStatus }
    }
}
