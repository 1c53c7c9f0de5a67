/*
 * Builds a list with a color-picker item first, followed by one item for each color string, and
 * marks the item equal to selectedItem. Changing selectedItem, callbacks or colors requests a
 * model rebuild. Clicking a color stores it as selectedItem, which triggers a rebuild that moves
 * the mark, and then reports it through callbacks. Clicking the picker item only calls
 * onColorPickerItemClicked.
 */
package ixvelio.app.remove.screen.photoeditor.text.input

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import kotlin.properties.Delegates

class TextColorEpoxyController: EpoxyController() {
    interface Callbacks {
        fun onColorPickerItemClicked()
        fun onColorItemSelected(item: String)
    }

    /**
     * Delegates.observable calls its handler on every assignment, even when the value is the same,
     * so each set requests a rebuild.
     */
    var selectedItem: String? by Delegates.observable<String?>(null) { _,_,_ -> requestModelBuild() }
    var callbacks: Callbacks? by Delegates.observable<Callbacks?>(null) { _,_,_ -> requestModelBuild() }
    var colors: List<String> by Delegates.observable<List<String>>(emptyList()) { _,_,_ -> requestModelBuild() }

    override fun buildModels() {
        colorPickerView()
        colorViews()
    }

    private fun colorPickerView() {
        textAddColorItemView {
            id("color_picker_item")
            clickListener(View.OnClickListener { onColorPickerBound(this@TextColorEpoxyController, it) })
        }
    }

    private fun colorViews() {
        if (colors.isEmpty()) return
        for (color in colors) {
            textColorItemView {
                // Each color string is its own id, so colors should not repeat within the list.
                id(color)
                // When selectedItem is null, no color is marked.
                itemSelected(color == selectedItem)
                this.color(color)
                // The listener uses the color captured in this loop pass, not data read back from
                // the clicked model.
                clickListener(OnModelClickListener<TextColorItemViewModel_, TextColorItemView> { model, view, clickedView, position ->
                    onColorItemBound(this@TextColorEpoxyController, color, model, view, clickedView, position)
                })
            }
        }
    }

    companion object {
        private fun onColorPickerBound(controller: TextColorEpoxyController, view: View) {
            controller.callbacks?.onColorPickerItemClicked()
        }

        private fun onColorItemBound(
            controller: TextColorEpoxyController,
            item: String,
            model: TextColorItemViewModel_,
            view: TextColorItemView,
            clickedView: View,
            position: Int
        ) {
            // Assigning selectedItem requests a rebuild before the callback runs. Clicking the
            // already selected color still rebuilds and notifies again.
            controller.selectedItem = item
            controller.callbacks?.onColorItemSelected(item)
        }
    }
}
