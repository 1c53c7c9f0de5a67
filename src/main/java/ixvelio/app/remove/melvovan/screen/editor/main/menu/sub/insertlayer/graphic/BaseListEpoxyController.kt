/*
 * Base Epoxy controller holding a list of items, a selected item and a click callback taking the
 * item and its position; each property is an observable delegate, so assigning any of them
 * requests a model rebuild.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

abstract class BaseListEpoxyController<T> : EpoxyController() {
    var callback: ((T, Int) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    /**
     * Renames the property setter on the JVM to updateItems, leaving the name setItems to the
     * function below.
     */
    @set:JvmName("updateItems")
    var items: List<T> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    /** Replaces the items with list (a list of T). */
    @Suppress("UNCHECKED_CAST")
    fun setItems(list: Any?) {
        // The cast is unchecked: null or a non-list value gives an empty list, and the element
        // types are not checked.
        items = list as? List<T> ?: emptyList()
    }

    var selectedItem: T? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }
}
