/*
 * Builds the Epoxy models for the horizontal filter strip from the items list. An item that
 * LUTItemFactory flags as a divider becomes a divider model, and every other item becomes a
 * selectable filter cell. Tapping a cell reports the item and its list index through callback. The
 * tapped cell is also marked as selected, unless it is premium.
 */
package ixvelio.app.remove.screen.preview.lut

import app.ixvivel.IxviVelDividerModel
import app.ixvivel.IxviVelItemModel
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.network.model.LUTItemFactory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class IxviVelMenuEpoxyController : BaseListEpoxyController<LUTItem>() {

    private fun filterDividerView() {
        // Every divider uses the same fixed id, "divider".
        add(IxviVelDividerModel().apply {
            id("divider")
        })
    }

    private fun filterView(item: LUTItem, index: Int) {
        add(
            IxviVelItemModel()
                .id(item.id)
                .title(item.name)
                .uri(item.thumbnailUrl)
                .premium(item.premium)
                .canAdjust(item.canAdjust())
                .itemSelected(item == selectedItem)
                .clickListener { _, _, _, _ ->
                    // Premium filters are not marked as selected here
                    if (!item.premium) {
                        selectedItem = item
                    }
                    // The index counts dividers too, so it is the item's position in items and in
                    // the strip; the callback fires for premium items as well.
                    callback?.invoke(item, index)
                }
        )
    }

    override fun buildModels() {
        // Each item adds exactly one model, so a position in the strip is also an index into
        // items.
        items.forEachIndexed { index, item ->
            if (with(LUTItemFactory) { item.isDividerItem() }) {
                filterDividerView()
            } else {
                filterView(item, index)
            }
        }
    }
}
