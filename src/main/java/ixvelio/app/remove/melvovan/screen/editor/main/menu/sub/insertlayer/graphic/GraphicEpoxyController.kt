/*
 * Builds one grid model per shape, with its thumbnail and pro flag, and passes taps to the
 * callback with the item's position.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import app.core2.isRequirePro

class GraphicEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(GraphicItemViewModel().apply {
                // The model id comes from toString, so two shapes get the same id whenever their
                // toString values match.
                id(item.toString())
                // A shape with a null thumbnailPath throws IllegalArgumentException while the
                // models are built.
                url(requireNotNull(item.thumbnailPath) { "url cannot be null" })
                requirePro(item.requiredPro.isRequirePro())
                clickListener(OnModelClickListener { _, _, _, _ ->
                    callback?.invoke(item, index)
                })
                // Each item takes totalSpanCount / spanCount spans by integer division; for
                // example, 6 / 3 gives 2.
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
            })
        }
    }

}
