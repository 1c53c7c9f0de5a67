/*
 * Builds one model per category, marks the selected one and sends taps to the shared callback.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

class GraphicCategoryEpoxyController :
    BaseListEpoxyController<ImageGraphicCategory>() {
    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(GraphicCategoryItemViewModel().apply {
                // The category id becomes the Epoxy model id, so model identity follows that id
                // across rebuilds.
                id(item.id)
                // A null title is shown as an empty string.
                title(item.title ?: "")
                url(item.thumbnailPath)
                itemSelected(selectedItem == item)
                clickListener(OnModelClickListener { _, _, _, _ ->
                    handleClickListener(item, index)
                })
            })
        }
    }

    private fun handleClickListener(item: ImageGraphicCategory, index: Int) {
        // Taps on the selected category are ignored; the callback runs before selectedItem
        // changes, so listeners still see the old selection, and the assignment afterwards
        // triggers a rebuild.
        if (selectedItem == item) return
        callback?.invoke(item, index)
        selectedItem = item
    }
}
