/*
 * Builds one Epoxy model per adjustment, keyed by its id so rows keep their identity across
 * rebuilds, and marks the row matching selectedItem as selected. A click first stores the clicked
 * adjustment as selectedItem and then passes it to callbacks, so the callback already sees the new
 * selection.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem

/** The row of adjustments; the selected one is highlighted and drives the slider. */
class AdjustMenuEpoxyController(private val context: Context) : EpoxyController() {

    var items: List<AdjustFilter> by AdjustObserver(emptyList(), this, 0)

    var selectedItem: FilterItem? by AdjustObserver(null, this, 1)

    var callbacks: ((AdjustFilter) -> Unit)? by AdjustObserver(null, this, 2)

    override fun buildModels() {
        items.forEach { item ->
            val model = AdjustItemViewModel()
            model.id(item.id)
            model.title = context.getString(item.titleRes)
            model.setFlags.set(0)
            model.icon = item.iconRes
            // Selection is decided by equality with selectedItem, so a selection that is not in
            // items highlights no row.
            model.itemSelected = item == selectedItem
            model.clickListener = View.OnClickListener {
                selectedItem = item
                callbacks?.invoke(item)
            }
            add(model)
        }
    }
}
