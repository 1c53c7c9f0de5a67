/*
 * Turns the template items into Epoxy models, one per item and in list order: items whose
 * categorySection is "template_white" get a WhiteTemplateItemModel, all others a
 * TemplateItemModel.
 */
package ixvelio.app.remove.screen.preview.customview

import android.view.View

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem

class TemplateEpoxyController : BaseListEpoxyController<TemplateItem>() {

    override fun buildModels() {
        for ((index, item) in items.withIndex()) {
            val template = item.template
            val section = item.categorySection
            // White templates get their own item model
            if (section == "template_white") {
                val model = WhiteTemplateItemModel()
                model.id(template.id)
                model.template(template)
                model.clickListener(View.OnClickListener {
                    // The index passed on is the item's position in the whole flattened list, not
                    // within its category.
                    callback?.invoke(item, index)
                })
                // An item is marked selected when its template id equals that of selectedItem;
                // with selectedItem null, none is.
                model.itemSelected(template.id == selectedItem?.template?.id)
                add(model)
            } else {
                val model = TemplateItemModel()
                model.id(template.id)
                model.template(template)
                model.clickListener(View.OnClickListener {
                    callback?.invoke(item, index)
                })
                model.itemSelected(template.id == selectedItem?.template?.id)
                add(model)
            }
        }
    }
}
