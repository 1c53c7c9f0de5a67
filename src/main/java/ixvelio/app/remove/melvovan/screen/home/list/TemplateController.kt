/*
 * Renders template items as Epoxy cards whose style follows each item's categorySection, and hands
 * the load-more callback only to the last item; clicks reach the inherited callback with item and
 * index.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import kotlin.properties.Delegates
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class TemplateController : BaseListEpoxyController<TemplateItem>() {

    private fun handleClickListener(item: TemplateItem, position: Int) {
        callback?.invoke(item, position)
    }

    /**
     * Every assignment, even of the same value, rebuilds the models so the last card gets the
     * current callback.
     */
    var loadMoreCallback: (() -> Unit)? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        for ((index, item) in items.withIndex()) {
            val item = item as TemplateItem
            // Only the last index gets the callback: with 5 items, index 4 receives it and indices
            // 0 to 3 get null.
            val onLoadMore =
                if (index == items.size - 1) {
                    loadMoreCallback
                } else {
                    null
                }
            // Only the exact string template_white selects the white card; any other value,
            // including the default empty string, uses the list card.
            when (item.categorySection) {
                "template_white" -> {
                    // White cards take no onLoadMore, so a white last item does not pass the
                    // callback on.
                    TemplateWhiteEpoxyModel(
                    )
                        .id(item.toString())
                        .template(item.template ?: throw IllegalArgumentException("item cannot be null"))
                        .clickListener { _ -> handleClickListener(item, index) }
                        .spanSizeOverride { _, _, _ -> 1 }
                        .also { add(it) }
                }

                else -> {
                    TemplateListItemModel(
                    )
                        .id(item.toString())
                        .item2(item.template ?: throw IllegalArgumentException("item cannot be null"))
                        .gridCol2("")
                        .loadMore2(onLoadMore)
                        .clickListener2 { _ -> handleClickListener(item, index) }
                        .spanSizeOverride { _, _, _ -> 1 }
                        .also { add(it) }
                }
            }
        }
    }
}
