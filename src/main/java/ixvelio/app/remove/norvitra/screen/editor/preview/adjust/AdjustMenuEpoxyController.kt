/*
 * Shows the adjust items as menu rows, each with a label from string resources and an icon. Any
 * assignment to items or selectedItem asks Epoxy for a rebuild. A tap toggles the selection and
 * passes the new selection, null after a deselect, to callback.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class AdjustMenuEpoxyController(
    val context: Context,
    private val callback: (item: FilterItem?) -> Unit
) : EpoxyController() {

    /**
     * Even assigning the same list triggers a rebuild.
     */
    var items: List<FilterItem> by Delegates.observable<List<FilterItem>>(emptyList()) { _, _, _ ->
        requestModelBuild()
    }
    var selectedItem: FilterItem? by Delegates.observable<FilterItem?>(null) { _, _, _ ->
        requestModelBuild()
    }

    private fun onItemClickListener(item: FilterItem?) {
        // Example: tap A with nothing selected and you get A. Tap A again and you get null. Tap B
        // while A is selected and you get B.
        selectedItem = if (item == selectedItem) null else item
        callback.invoke(selectedItem)
    }

    override fun buildModels() {

        items.forEachIndexed { _, item ->
            val titleRes = context.getString(item.type.labelRes)
            AdjustItemModel().apply {
                id(item.toString())
                icon(item.type.iconRes)
                title(titleRes)
                selected(selectedItem == item)
                clickListener { _ ->
                    onItemClickListener(item)
                }
            }.also {
                add(it)
            }
        }
    }

    /**
     * Passing null always leaves nothing selected and always calls callback with null, even when
     * nothing was selected before.
     */
    fun clearCurrentSelected() {
        this.onItemClickListener(null)
    }
}
