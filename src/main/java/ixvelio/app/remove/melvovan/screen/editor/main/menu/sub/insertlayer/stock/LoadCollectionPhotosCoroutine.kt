/*
 * Fetches the photos of one collection by id, using the client id string resource, and emits the
 * list into resultState on success; errors go to viewModel.handleError.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import app.core2.ColorUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class LoadCollectionPhotosCoroutine(private val viewModel: StockViewModel, private val collectionId: String) {

    suspend fun load() {
        when (val result = ColorUtils.safeCall {
            val scope = viewModel.scope
            scope.factory.getCollectionPhotos(collectionId, scope.context.getString(R.string.unsplash_client_id))
        }) {
            is CustomResult.Success -> {
                // resultState also carries search results, so collection photos and search photos
                // reach the fragment through the same flow.
                viewModel.resultState.emit(result.data)
            }
            is CustomResult.Error -> {
                viewModel.handleError(result)
            }
        }
    }
}
