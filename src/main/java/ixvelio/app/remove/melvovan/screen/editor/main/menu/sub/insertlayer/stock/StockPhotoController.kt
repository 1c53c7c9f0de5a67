/*
 * Builds one Epoxy model per stock photo, rebuilding whenever items is reassigned.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

class StockPhotoController : EpoxyController() {
    var items: List<StockPhotoItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var callback: ((StockPhotoItem) -> Unit)? = null

    override fun buildModels() {
        items.forEach {
            stockPhotoItem {
                id(it.id)
                // Each cell spans totalSpanCount / spanCount columns.
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
                // With no callback set, clicks do nothing.
                onClick { _, _, _, _ -> callback?.invoke(it) }
                item(it)
            }
        }
    }
}
