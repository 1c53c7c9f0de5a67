package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import com.airbnb.epoxy.EpoxyController

/**
 * Each tab is one model keyed by item.toString(). Selection uses ==, so data-class equality
 * decides which tab is highlighted.
 */
class TabEpoxyController : EpoxyController() {
    var items: List<TabItem> by TabControllerObservable(emptyList(), this, 0)
    var callback: ((TabItem, Int) -> Unit)? by TabControllerObservable(null, this, 1)
    var selectedItem: TabItem? by TabControllerObservable(null, this, 2)

    override fun buildModels() {
        items.forEach { item ->
            TabItemViewModel_()
                .id(item.toString())
                .item(item)
                .itemSelected(selectedItem == item)
                .clickListener { _, _, _, position ->
                    selectedItem = item
                    callback?.invoke(item, position)
                }.spanSizeOverride { totalSpanCount, _, _ ->
                    // three tabs per row
                    totalSpanCount / 3
                }.addTo(this)
        }
    }
}
