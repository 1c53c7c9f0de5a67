/*
 * Turns each sticker item into one Epoxy model that takes a single grid cell and passes clicks on
 * to callbacks. Both items and callbacks are held through StickerItemChangeObserver. buildModels
 * makes a fresh model for every item on each build, keyed by the item's file name.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

class StickerItemEpoxyController : EpoxyController() {
    var items: List<StickerItem> by StickerItemChangeObserver(emptyList(), this, 0)
    var callbacks: ((StickerItem) -> Unit)? by StickerItemChangeObserver(null, this, 1)

    override fun buildModels() {
        for (item in items) {
            val model = StickerItemModel()
            // The file name is the model id that Epoxy uses to match models across rebuilds, so
            // file names should be unique within items.
            model.id(item.fileName)
            model.requiredFields.set(0)
            model.markChanged()
            model.item = item
            // The listener reads the item from the clicked model, so the callback gets the sticker
            // that was clicked.
            val clickListener = OnModelClickListener<StickerItemModel, StickerItemView> { clickedModel, itemView, view, index ->
                onStickerClicked(this, clickedModel.item, clickedModel, itemView, view, index)
            }
            model.markChanged()
            model.clickListener_ModelClickListener = WrappedEpoxyModelClickListener(clickListener)
            model.spanSizeOverride { totalSpanCount, position, itemCount ->
                computeSpanSize(totalSpanCount, position, itemCount)
            }
            add(model)
        }
    }

    companion object {
        private fun onStickerClicked(controller: StickerItemEpoxyController, item: StickerItem, model: StickerItemModel, itemView: StickerItemView, view: View, index: Int) {
            // When callbacks is null, the click does nothing.
            controller.callbacks?.invoke(item)
        }

        /**
         * The span count is divided by 5, so a five-column grid gives 1 span per item. A span
         * count below 5 gives 0.
         */
        private fun computeSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount / 5
    }
}
