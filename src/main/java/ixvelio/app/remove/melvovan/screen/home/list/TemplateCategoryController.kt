/*
 * Shows one selectable title model per category and reports a click only when it changes the
 * selection.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class TemplateCategoryController : BaseListEpoxyController<MelvoVanHomeTemplateCategory>() {

    private fun handleClickListener(item: MelvoVanHomeTemplateCategory, position: Int) {
        // Repeat taps on the already selected category return early, so the callback does not fire
        // again for it.
        if (selectedItem == item) return
        // The callback runs before selectedItem is updated, so it still sees the previous
        // selection.
        callback?.invoke(item, position)
        selectedItem = item
    }

    override fun buildModels() {
        for ((index, item) in items.withIndex()) {
            val item = item as MelvoVanHomeTemplateCategory
            // Throws IllegalArgumentException if a category has no titleName.
            TemplateCategoryItemViewModel(
            )
                .id(item.toString())
                .title(item.titleName ?: throw IllegalArgumentException("title cannot be null"))
                .itemSelected(selectedItem == item)
                .clickListener { model, parentView, clickView, position ->
                    handleClickListener(item, index)
                }
                .also { add(it) }
        }
    }
}
