/*
 * Builds one StickerTabModel per tab and marks the tab equal to selectedItem as selected. A tap
 * sets selectedItem and then calls callbacks with the tab and its adapter position. Each property
 * is delegated to StickerTabChangeObserver with its own index.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import com.airbnb.epoxy.EpoxyController

class StickerTabEpoxyController : EpoxyController() {

    var items: List<StickerTab> by StickerTabChangeObserver(emptyList<StickerTab>(), this, 0)

    var callbacks:((StickerTab, Int) -> Unit)? by StickerTabChangeObserver(null, this, 1)

    var selectedItem: StickerTab? by StickerTabChangeObserver(null, this, 2)

    override fun buildModels() {
        items.forEach {
            add(StickerTabModel().apply {
                // The id comes from toString, so tabs with equal strings get equal model ids.
                id(it.toString())
                item(it)
                itemSelected(selectedItem == it)
                clickListener { _, _, _, position ->
                    selectedItem = it
                    callbacks?.invoke(it, position)
                }
            })
        }
    }
}
