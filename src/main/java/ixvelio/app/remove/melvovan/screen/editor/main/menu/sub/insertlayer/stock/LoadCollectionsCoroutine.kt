/*
 * Fetches the stock collections with the client id string resource. Success emits them into
 * loadingState and then sets loaded. Failure goes to viewModel.handleError and leaves loaded
 * unchanged.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import app.core2.ColorUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class LoadCollectionsCoroutine(private val viewModel: StockViewModel) {

    suspend fun load() {
        when (val result = ColorUtils.safeCall {
            val scope = viewModel.scope
            scope.factory.getStockCollections(scope.context.getString(R.string.unsplash_client_id))
        }) {
            is CustomResult.Success -> {
                viewModel.loadingState.emit(result.data)
                viewModel.loaded = true
            }
            is CustomResult.Error -> {
                viewModel.handleError(result)
            }
        }
    }
}
