/*
 * Hosts the editor menu's layer list, an Epoxy RecyclerView driven by one lazily created
 * EditorMainMenuEpoxyController, plus a done button. addLayer inserts a layer into the controller
 * and scrolls the list to it. The setters attach drag-to-reorder and left/right swipe for image
 * and text layer rows, and each reports back through a lambda the caller supplies.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ClothItemBinding
import callbacks.LayerSwipeCallbacks
import com.airbnb.epoxy.EpoxyTouchHelper
import editor.menu.callbacks.EditorItem
import extensions.onClick
import extensions.viewScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.ControllerCallbacks
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemImageModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.TextLayerItemModel

class EditorMenuLayerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding = ClothItemBinding.inflate(LayoutInflater.from(context), this)
    val layerItemController: EditorMainMenuEpoxyController by lazy { EditorMainMenuEpoxyController() }

    init {
        binding.rcvLayer.setController(layerItemController)
    }

    fun addLayer(layer: EditorItem, index: Int?) {
        // Null or out-of-range indexes fall back to 0. The range includes items.size so a layer
        // can be appended: with 3 items, index 3 is kept but index 5 becomes 0.
        val validIndex = if (index != null && index in 0..layerItemController.items.size) index else 0
        layerItemController.addLayer(layer, validIndex)
        // Scrolls to the same index the layer was inserted at, so the new row is visible.
        viewScope().launch {
            binding.rcvLayer.scrollToPosition(validIndex)
        }
    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        binding.btnDone.onClick {
            listener.onClick(it)
        }
    }

    // Lets the layer items be reordered by dragging them vertically
    fun setDraggingListener(callback: () -> Unit) {
        // Only image and text layer models can be dragged. ControllerCallbacks gets the controller
        // that backs this list and a lambda that runs the caller's callback with no arguments.
        EpoxyTouchHelper.initDragging(layerItemController)
            .withRecyclerView(binding.rcvLayer)
            .forVerticalList()
            .withTargets(EditorMainMenuItemImageModel::class.java, TextLayerItemModel::class.java)
            .andCallbacks(ControllerCallbacks(layerItemController) { callback() })
    }

    // Lets the layer items be swiped away to the left or to the right
    fun setSwipeLeftListener(callback: (Any?) -> Unit) {
        // Swiping uses the same two model types, and whatever LayerSwipeCallbacks passes to its
        // lambda goes to callback unchanged.
        EpoxyTouchHelper.initSwiping(binding.rcvLayer)
            .leftAndRight()
            .withTargets(EditorMainMenuItemImageModel::class.java, TextLayerItemModel::class.java)
            .andCallbacks(LayerSwipeCallbacks { callback(it) })
    }
}
