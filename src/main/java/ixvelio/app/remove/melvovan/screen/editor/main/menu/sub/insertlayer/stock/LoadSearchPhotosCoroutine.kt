/*
 * Runs a photo search for query with the client id string resource and emits the found photos into
 * the same resultState that the collection load uses; failures go to viewModel.handleError.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.melvovan.data.editor.stock.SearchPhotoResult

import app.core2.ColorUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class LoadSearchPhotosCoroutine(private val viewModel: StockViewModel, private val query: String) {

    suspend fun load() {
        when (val result = ColorUtils.safeCall {
            val scope = viewModel.scope
            scope.factory.searchPhotos(query, scope.context.getString(R.string.unsplash_client_id))
        }) {
            is CustomResult.Success -> {
                // data is cast to a nullable SearchPhotoResult, so null data or null results emit
                // an empty list.
                viewModel.resultState.emit((result.data as SearchPhotoResult?)?.results.orEmpty())
            }
            is CustomResult.Error -> {
                viewModel.handleError(result)
            }
        }
    }
}
