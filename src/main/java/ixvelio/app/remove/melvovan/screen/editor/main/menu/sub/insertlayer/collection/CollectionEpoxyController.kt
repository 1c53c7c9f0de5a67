/*
 * Builds one grid cell per image graphic shape in items, each showing its thumbnail and a pro
 * marker. A tap passes the shape and its index to callback, and no selection is kept.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection

import app.collection.CollectionItemModel
import app.core2.isRequirePro
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class CollectionEpoxyController :
    BaseListEpoxyController<ImageGraphicShape>() {

    override fun buildModels() {
        items.forEachIndexed { position, item ->
            add(
                CollectionItemModel().apply {
                    id(item.toString())
                    // A shape without thumbnailPath stops the whole build with an exception.
                    url(
                        item.thumbnailPath ?: throw IllegalArgumentException("url cannot be null")
                    )
                    requirePro(item.requiredPro.isRequirePro())
                    clickListener { _, _, _, _ ->
                        callback?.invoke(item, position)
                    }
                    // This uses integer division: with totalSpanCount 6 and spanCount 3, each cell
                    // spans 2, which gives three cells per row.
                    spanSizeOverride { totalSpanCount, _, _ ->
                        totalSpanCount / spanCount
                    }
                }
            )
        }
    }
}
