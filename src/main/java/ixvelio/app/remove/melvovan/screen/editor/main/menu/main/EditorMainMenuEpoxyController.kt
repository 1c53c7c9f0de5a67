/*
 * Keeps the main menu's ordered layer list and a background entry, and turns them into Epoxy
 * models: one row per image or text layer in list order, then the background row last. Assigning
 * items, backgroundItem or callbacks requests a model rebuild, so every list edit builds a new
 * list and assigns it. A click on an eye or lock icon flips that flag on a copy, reports the copy
 * through callbacks, then stores it back through refreshLayer.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.view.View

import com.airbnb.epoxy.EpoxyController

import editor.menu.callbacks.EditorItem

import itemext.copy

import kotlin.math.min
import kotlin.properties.Delegates

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

class EditorMainMenuEpoxyController : EpoxyController() {
    var items: List<EditorItem> by Delegates.observable<List<EditorItem>>(emptyList()) { _, _, _ ->
        requestModelBuild()
    }
    /**
     * Placeholder with layerId -1 until a real background is assigned.
     */
    var backgroundItem: EditorMenuBackgroundItem by Delegates.observable(
        EditorMenuBackgroundItem(title = "", layerId = -1)
    ) { _, _, _ ->
        requestModelBuild()
    }
    var callbacks: ((View, EditorItem) -> Unit)? by Delegates.observable<((View, EditorItem) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        // Items that are neither image nor text layers produce no row.
        items.forEachIndexed { _, it ->
            when (it) {
                is EditorMenuImageItem -> buildImageLayerModel(it)

                is EditorMenuTextItem -> buildTextLayerModel(it)
            }
        }
        buildBackgroundModel()
    }

    fun indexOf(layer: EditorItem): Int {
        // Matches by layerId; an unknown layer gives 0 rather than -1, for example ids [5, 7]
        // queried with 9 yield 0, the same as the first layer.
        return items.indexOfFirst { it.layerId == layer.layerId }.coerceAtLeast(0)
    }

    fun bringToFront(layer: EditorItem) {
        items = items.toMutableList().apply {
            // remove matches the whole item by equality, unlike removeLayer's layerId match; if no
            // equal item is found, nothing is removed and the layer is still inserted.
            remove(layer)
            add(0, layer)
        }
    }

    fun bringToBack(layer: EditorItem) {
        items = items.toMutableList().apply {
            remove(layer)
            add(layer)
        }
    }

    fun removeLayer(item: EditorItem) {
        items = items.filter { it.layerId != item.layerId }
    }

    fun addLayer(item: EditorItem, index: Int = 0) {
        items = items.toMutableList().apply {
            // Here items is the old list, so valid indices are 0 to its size; with 3 layers, index
            // 3 appends at the end, while 4 or -1 inserts at the front.
            add(if (index < 0 || index >= items.size + 1) 0 else index, item)
        }
    }

    fun refreshLayer(layer: EditorItem) {
        when(layer) {
            is EditorMenuBackgroundItem -> {
                backgroundItem = layer
            }
            else -> {
                // Gives -1 when no layer has this layerId, and the assignment below then throws
                // IndexOutOfBoundsException.
                val index = items.indexOfFirst { it.layerId == layer.layerId }
                items = items.toMutableList().apply {
                    this[index] = layer
                }
            }
        }
    }

    private fun buildBackgroundModel() {
        val it = backgroundItem
        add(
            EditorMainMenuItemBackgroundModel()
                .id(it.toString())
                .locked(it.isLocked)
                .eyeShow(it.isShow)
                .item(it)
                .clickListener { _, _, view, _ ->
                    onViewClicked(view, it)
                }
        )
    }

    private fun buildImageLayerModel(it: EditorMenuImageItem) {
        add(
            EditorMainMenuItemImageModel()
                .id(it.toString())
                .locked(it.isLocked)
                .eyeShow(it.isShow)
                .item(it)
                .clickListener { _, _, view, _ ->
                    onViewClicked(view, it)
                }
        )
    }

    private fun buildTextLayerModel(it: EditorMenuTextItem) {
        add(
            TextLayerItemModel()
                .id(it.toString())
                .locked(it.isLocked)
                .eyeShow(it.isShow)
                .item(it)
                .clickListener { _, _, view, _ ->
                    onViewClicked(view, it)
                }
        )
    }

    private fun onViewClicked(view: View, it: EditorItem) {
        var newItem = it
        // Any other view id leaves newItem equal to it, so the callback still fires but no refresh
        // follows.
        when (view.id) {
            R.id.ic_eye -> {
                newItem = newItem.copy(isShow = !it.isShow)
            }

            R.id.ic_lock -> {
                newItem = newItem.copy(isLocked = !it.isLocked)
            }
        }
        callbacks?.invoke(view, newItem)
        // Example: an eye click on an item with isShow true builds a copy with isShow false, which
        // differs and replaces the entry with the same layerId.
        if (it != newItem) {
            refreshLayer(newItem)
        }
    }

    fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: EditorItem?) {
        if (modelBeingMoved != null && fromPosition != toPosition) {
            items = items.toMutableList().apply {
                remove(modelBeingMoved)
                println("from: $fromPosition - to: $toPosition")
                // items is still the old list of n entries, so the clamp to n-1 is the last valid
                // insert slot after removal; with 4 layers, a target of 5 becomes 3 and appends.
                val conditionIndex = min(toPosition, items.size - 1)
                add(conditionIndex, modelBeingMoved)
            }
        }
    }
}
