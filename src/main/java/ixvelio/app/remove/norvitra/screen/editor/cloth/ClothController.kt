/*
 * Shows a "none" row ahead of the cloth items in an Epoxy list. Taps toggle selection: tapping the
 * selected item or the none row sets selectedItem to null. A null selection is what marks the none
 * row as selected. Every tap reports the tapped item to callback, even when it deselects.
 */
package ixvelio.app.remove.norvitra.screen.editor.cloth

import editor.cloth.ClothItemViewModel
import editor.cloth.NoneClothItemViewModel
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class ClothController : BaseListEpoxyController<ClothItem>() {

    override fun buildModels() {
        NoneClothItemViewModel().apply {
            id("none_item")
            // The none row is selected exactly when no cloth item is.
            itemSelected_Boolean = selectedItem == null
            clickListener_OnClickListener = android.view.View.OnClickListener {
                // Index -1 tells the none row apart, because the item indices below start at 0 and
                // do not count it.
                onItemSelected(ClothItem.EMPTY, -1)
            }
        }.also {
            add(it)
        }
        items.forEachIndexed { index, item ->
            ClothItemViewModel().apply {
                id(item.toString())
                item_ClothItem = item
                itemSelected_Boolean = selectedItem == item
                clickListener_OnClickListener = android.view.View.OnClickListener {
                    onItemSelected(item, index)
                }
            }.also {
                add(it)
            }
        }
    }

    private fun onItemSelected(item: ClothItem, index: Int) {
        // Example: with A selected, tapping A gives null and callback still gets (A, index).
        // Tapping B gives B.
        selectedItem = if (item == selectedItem || item == ClothItem.EMPTY) null else item
        callback?.invoke(item, index)
    }
}
