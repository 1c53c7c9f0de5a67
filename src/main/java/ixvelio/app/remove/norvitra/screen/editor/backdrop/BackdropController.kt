/*
 * Shows the cloth items as backdrop rows in an Epoxy list. The row whose item equals selectedItem
 * is drawn as selected. A row tap or setDataAndAutoSelect stores the new selection and reports it,
 * with its index, through callback.
 */
package ixvelio.app.remove.norvitra.screen.editor.backdrop

import app.backdrop.BackdropItemModel
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class BackdropController : BaseListEpoxyController<ClothItem>(){

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            BackdropItemModel().apply {
                id(item.toString())
                this.item = item
                // Items are compared with ==, so an equal item in a new list still shows as
                // selected.
                itemSelected = selectedItem == item
                clickListener = android.view.View.OnClickListener {
                    onItemSelected(item, index)
                }
            }.also {
                add(it)
            }
        }
    }

    private fun onItemSelected(item: ClothItem, index: Int) {
        selectedItem = item
        callback?.invoke(item, index)
    }

    /**
     * Selects the first item and reports it with index 0. On an empty list no callback fires and
     * selectedItem keeps its old value.
     */
    fun setDataAndAutoSelect(items: List<ClothItem>) {
        this.items = items
        items.firstOrNull()?.apply {
            selectedItem = this
            callback?.invoke(this, 0)
        }
    }
}
