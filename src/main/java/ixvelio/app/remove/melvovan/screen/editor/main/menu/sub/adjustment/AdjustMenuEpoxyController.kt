/*
 * Turns a list of FilterItem into one clickable AdjustItemModel row per item and rebuilds the rows
 * whenever the list, the selection or the click callback is reassigned. Clicking a row first
 * records it as the selection, which requests a rebuild, and then passes the item to the callback.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class AdjustMenuEpoxyController(
    val context: Context
) : EpoxyController() {
    // Every property change rebuilds the menu models
    @Suppress("UNCHECKED_CAST")
    var items: List<FilterItem> by Delegates.observable(FilterItem.defaults()) { _, _, _ ->
        requestModelBuild()
    }
        /**
         * Only reassigning the list triggers a rebuild; values changed inside existing items do
         * not.
         */
        private set

    var selectedItem: FilterItem? by Delegates.observable<FilterItem?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var callbacks: ((FilterItem) -> Unit)? by Delegates.observable<((FilterItem) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { item ->
            val title = context.getString(item.kind)
            // Exactly one row is marked, by equality with selectedItem, and none when it is null.
            val selected = selectedItem == item
            AdjustItemModel()
                .id(item.label)
                .item(item.index)
                .title(title)
                .selected(selected)
                .clickListener { _ ->
                    selectedItem = item
                    callbacks?.invoke(item)
                }
                .also { add(it) }
        }
    }
}
