package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController
import kotlinx.coroutines.CoroutineScope

/** Adds a stock collection tile, set up by block, to the controller. */
inline fun EpoxyController.stockCollectionItem(block: StockCollectionItemModel.() -> Unit) {
    StockCollectionItemModel().apply(block).addTo(this)
}

/** Adds a stock photo tile, set up by block, to the controller. */
inline fun EpoxyController.stockPhotoItem(block: StockPhotoItemModel.() -> Unit) {
    StockPhotoItemModel().apply(block).addTo(this)
}

/** The stock tab's callbacks (see StockFragmentCallback). */
typealias StockCallback = StockFragmentCallback

suspend fun StockViewModel.loadCollections() = LoadCollectionsCoroutine(this).load()

suspend fun StockViewModel.loadCollectionPhotos(collectionId: String) =
    LoadCollectionPhotosCoroutine(this, collectionId).load()

suspend fun StockViewModel.searchPhotos(query: String) = LoadSearchPhotosCoroutine(this, query).load()
