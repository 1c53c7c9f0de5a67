package callbacks

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemImageModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.TextLayerItemModel

/** Swipes on the layer list's rows: a row swiped away hands its layer item to onSwiped. */
class LayerSwipeCallbacks(private val onSwiped: (Any?) -> Unit) : EpoxyTouchHelper.SwipeCallbacks<EpoxyModel<*>>() {
    override fun onSwipeCompleted(model: EpoxyModel<*>, itemView: View?, position: Int, direction: Int) {
        val item = when (model) {
            is EditorMainMenuItemImageModel -> model.item
            is TextLayerItemModel -> model.item
            else -> null
        }
        onSwiped(item)
    }
}
