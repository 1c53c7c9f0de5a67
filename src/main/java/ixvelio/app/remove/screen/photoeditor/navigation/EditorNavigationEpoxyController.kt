/*
 * Turns the tool list into one model per tool, marks the tool equal to selectedItem, and routes
 * clicks to callbacks.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import android.view.View
import com.airbnb.epoxy.EpoxyController

/** The editor's tool bar: one item per tool, the open tool highlighted. */
class EditorNavigationEpoxyController : EpoxyController() {

    var items: List<EditorTool> by EditorNavigationPropertyObserver(emptyList(), this, 0)

    var selectedItem: EditorTool? by EditorNavigationPropertyObserver(null, this, 1)

    var callbacks: ((EditorTool) -> Unit)? by EditorNavigationPropertyObserver(null, this, 2)

    override fun buildModels() {
        items.forEach { tool ->
            val model = EditorNavigationItemViewModel()
            // The tool name is a stable id, so Epoxy's diff matches items across rebuilds and
            // rebinds only those whose selection changed.
            model.id(tool.name)
            model.setProperties.set(0)
            model.item = tool
            model.itemSelected = tool == selectedItem
            // callbacks is read when the item is clicked, not when it is built, so a listener set
            // after the build still fires; with none set, a click does nothing.
            model.clickListener = View.OnClickListener { callbacks?.invoke(tool) }
            add(model)
        }
    }
}
