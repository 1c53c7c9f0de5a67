/*
 * Builds one Epoxy model per stock collection and sends each click, with its item, to the optional
 * callback.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem

class StockCollectionController : EpoxyController() {

    /**
     * Any assignment triggers a full model rebuild. Item ids become model ids, so they should be
     * distinct within one list.
     */
    var items: List<StockCollectionItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var callback: ((StockCollectionItem) -> Unit)? = null

    override fun buildModels() {
        items.forEach {
            stockCollectionItem {
                id(it.id)
                // Each cell takes totalSpanCount / spanCount columns, for example 6 / 3 = 2.
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
                onClick { _, _, _, _ -> callback?.invoke(it) }
                item(it)
            }
        }
    }
}
