/*
 * Routes every stock-screen event through one function object whose kind picks the branch.
 * Depending on the kind, it opens a collection, searches or clears, fills a controller's list,
 * lazily loads collections for the STOCK tab, or selects a photo. Because the view model's query
 * holds either a collection id or search text, a repeat of the current one is skipped.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.text.Editable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import utils.putArgument

// Handles the stock screen's callbacks, selected by [kind]
class StockFragmentCallback(
    private val fragment: StockFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Kind 3 fills the collection list, and every other kind fills the photo list. The generic
     * casts are unchecked, so wrong element types fail only when the items are read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateItems(list: List<*>) {
        when (kind) {
            3 -> fragment.collectionController.items = list as List<StockCollectionItem>
            else -> {
                fragment.photoController.items = list as List<StockPhotoItem>
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as StockCollectionItem
                fragment.getSearchViewModel().setStockTitle(item.title ?: "")
                fragment.updateSearchVisibility()
                // Reloads only when a different collection is chosen. The id is stored as query
                // before the launch, so a second click on it does nothing.
                if (fragment.viewModel.query != item.id) {
                    val viewModel = fragment.viewModel
                    val collectionId = item.id
                    viewModel.query = collectionId
                    viewModel.viewModelScope.launch { viewModel.loadCollectionPhotos(collectionId) }
                }
            }

            // A null or blank text clears the search. Other text is ignored here, and the search
            // runs only through kind 2.
            1 -> {
                val editable = value as CharSequence?
                if (editable == null || editable.isBlank()) {
                    fragment.clearSearch()
                }
            }

            2 -> {
                val query = value as String
                // Blank queries are dropped. An unchanged query only refreshes visibility and does
                // not search again.
                if (!query.isBlank()) {
                    fragment.updateSearchVisibility()
                    if (query != fragment.viewModel.query) {
                        val viewModel = fragment.viewModel
                        if (!query.isBlank()) {
                            viewModel.query = query
                            viewModel.viewModelScope.launch { viewModel.searchPhotos(query) }
                        }
                    }
                }
            }

            3 -> updateItems(value as List<*>)

            4 -> updateItems(value as List<*>)

            5 -> fragment.clearSearch()

            // Collections load only while the STOCK tab is shown and isLoaded is still false.
            6 -> if (value == InsertLayerTab.STOCK) {
                val viewModel = fragment.viewModel
                if (!viewModel.isLoaded) {
                    viewModel.viewModelScope.launch { viewModel.loadCollections() }
                }
            }

            else -> {
                // Kind 7 from the factory lands here. A missing url is stored as an empty string.
                val item = value as StockPhotoItem
                fragment.getSearchViewModel().select(item)
                fragment.putArgument("url" to (item.url ?: ""))
            }
        }
    }
}
