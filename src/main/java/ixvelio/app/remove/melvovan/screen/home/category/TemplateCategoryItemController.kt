/*
 * Builds one Epoxy model per template and picks the white or the list card for the whole list from
 * the constructor flag. Every click passes the template and its index to the inherited callback.
 */
package ixvelio.app.remove.melvovan.screen.home.category

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListItemModel
import ixvelio.app.remove.melvovan.screen.home.list.TemplateWhiteEpoxyModel

class TemplateCategoryItemController(
    private val isTemplateWhite: Boolean,
) : BaseListEpoxyController<Template>() {

    private fun handleClickListener(item: Template, position: Int) {
        // Safe call: when no callback is set, clicks are silently dropped.
        callback?.invoke(item, position)
    }

    override fun buildModels() {
        for ((index, item) in items.withIndex()) {
            val item = item as Template

            // The flag is fixed at construction, so all items share one card style.
            if (isTemplateWhite) {
                TemplateWhiteEpoxyModel(
                )
                    .id(item.toString())
                    .template(item)
                    .clickListener { _ -> handleClickListener(item, index) }
                    .spanSizeOverride { _, _, _ -> 1 }
                    .also { add(it) }
            } else {
                // Otherwise the list card is used, with an empty gridCol2 value.
                TemplateListItemModel(
                )
                    .id(item.toString())
                    .item2(item)
                    .gridCol2("")
                    .clickListener2 { _ -> handleClickListener(item, index) }
                    .spanSizeOverride { _, _, _ -> 1 }
                    .also { add(it) }
            }
        }
    }
}
