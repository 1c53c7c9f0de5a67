/*
 * Builds one clickable sample model for each style in items, in list order, and sends a click on a
 * sample to callbacks with that sample's style. Both items and callbacks are held through
 * RebuildOnChangeProperty with this controller.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** One page of text style samples; a click reports the style. */
class TextItemEpoxyController : EpoxyController() {

    var items: List<TextStyleBuilder> by RebuildOnChangeProperty(emptyList(), this, 0)

    var callbacks: ((TextStyleBuilder) -> Unit)? by RebuildOnChangeProperty(null, this, 1)

    override fun buildModels() {
        items.forEachIndexed { index, style ->
            val model = TextItemViewModel()
            // Adding the position keeps ids distinct when two entries share a style id; e.g. style
            // id "a" at positions 0 and 2 gives "a_0" and "a_2".
            model.id("${style.id}_$index")
            model.requiredFields.set(0)
            model.item_TextStyleBuilder = style
            model.clickListener_OnClickListener = WrappedEpoxyModelClickListener(
                OnModelClickListener<TextItemViewModel, TextItemView> { _, _, _, _ -> callbacks?.invoke(style) }
            )
            add(model)
        }
    }
}
