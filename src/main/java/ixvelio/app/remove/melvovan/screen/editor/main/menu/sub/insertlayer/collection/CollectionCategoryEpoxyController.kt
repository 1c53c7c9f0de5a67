/*
 * Lists image graphic categories as Epoxy models, one per entry in items, and marks the one equal
 * to selectedItem. Each tap goes through handleClickListener, which reports the category and its
 * index to callback and then records it as selected.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection

import app.collection.CollectionCategoryItemModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class CollectionCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {

    private fun handleClickListener(item: ImageGraphicCategory, position: Int) {
        // A tap on the category that is already selected does nothing, so callback fires only when
        // the selection changes.
        if (selectedItem == item) {
            return
        }
        callback?.invoke(item, position)
        selectedItem = item
    }

    override fun buildModels() {
        items.forEachIndexed { position, item ->
            add(
                CollectionCategoryItemModel().apply {
                    id(item.id)
                    // A category with no title gets an empty label rather than stopping the build.
                    title(item.title ?: "")
                    url(item.thumbnailPath)
                    itemSelected(selectedItem == item)
                    clickListener { _, _, _, _ ->
                        handleClickListener(item, position)
                    }
                }
            )
        }
    }
}
