/*
 * Builds one Epoxy tab model per entry in items, marking the one equal to selectedItem as
 * selected. A tap stores that tab as selectedItem and then passes it, with its adapter position,
 * to callback. All three properties are delegated to TabControllerObservable, each with its own
 * index.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import com.airbnb.epoxy.EpoxyController

class TabEpoxyController : EpoxyController() {
    @set:JvmName("updateItems")
    var items: List<TabItem> by TabControllerObservable(emptyList(), this, 0)
    @set:JvmName("updateCallback")
    var callback: ((TabItem, Int) -> Unit)? by TabControllerObservable(null, this, 1)
    @set:JvmName("updateSelectedItem")
    var selectedItem: TabItem? by TabControllerObservable(null, this, 2)

    fun setItems(items: List<TabItem>) {
        this.items = items
    }

    /** callback gets the tapped tab. */
    fun setCallback(callback: (TabItem) -> Unit) {
        // Wraps the one-argument listener in the stored two-argument form, dropping the position.
        this.callback = { item, _ -> callback(item) }
    }

    fun setSelectedItem(item: TabItem?) {
        selectedItem = item
    }

    override fun buildModels() {
        // Model ids come from item.toString(), so each tab needs a distinct string form.
        items.forEach { item ->
            TabItemViewModel()
                .id(item.toString())
                .item(item)
                .itemSelected(selectedItem == item)
                .clickListener { _, _, _, position ->
                    selectedItem = item
                    // Selection is stored before the callback runs, so the callback already sees
                    // the tapped tab as selectedItem.
                    callback?.invoke(item, position)
                }.spanSizeOverride { totalSpanCount, _, _ ->
                    // three tabs per row
                    totalSpanCount / 3
                }.addTo(this)
        }
    }
}
