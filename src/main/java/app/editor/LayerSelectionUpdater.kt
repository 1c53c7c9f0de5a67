/*
 * Selects one layer in the editor preview and opens the menu that matches its type. update can
 * first wait 150 ms, then reads the layer's current transform and copies it into the layer's menu
 * item. It clears the old selection, then marks the view with the layer id as selected, binds it
 * to the multi-touch listener and shows its border and controls. The background, image or text
 * menu is chosen by the item's class, given the item and scrolled to the top.
 */
package app.editor

import android.view.View
import app.core2.ColorUtils
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import kotlinx.coroutines.delay
import itemext.copy

class LayerSelectionUpdater(private val delayFirst: Boolean, private val activity: LayerEditorActivity, private val layerId: Int) {

    suspend fun update() {
        // With delayFirst, delay(150L) runs before any layer state is read.
        if (delayFirst) {
            delay(150L)
        }
        // A layer with no transform info or no menu item stops here, before the current selection
        // is cleared.
        val layerState = activity.getLayerTransformInfo(layerId) ?: return
        val editorMenuItem = activity.getLayerItem(layerId) ?: return
        val menuItem = editorMenuItem.copy(transformInfo = layerState)
        activity.getPreviewView().clearSelection()
        val previewView = activity.getPreviewView()

        val layerView = previewView.layerContainerView.findViewById<View>(layerId)
        // If no view in the layer container has this id, the selection visuals are skipped but the
        // menu is still switched.
        if (layerView != null) {
            layerView.isSelected = true
            previewView.multiTouchListener.targetView = layerView
            previewView.showBorder(layerView)
            previewView.showControls(layerView)
        }
        if (menuItem is EditorMenuBackgroundItem) {
            activity.switchMenu(showBackgroundMenu = true)
            activity.getBinding().backgroundMenu.setItem(menuItem)
            val scrollView = activity.getBinding().backgroundMenu.scrollView
            if (scrollView != null) {
                scrollView.scrollTo(0, 0)
            }
        } else if (menuItem is EditorMenuImageItem) {
            activity.switchMenu(showImageMenu = true)
            activity.getBinding().imageMenu.setItem(menuItem)
            val scrollView2 = activity.getBinding().imageMenu.scrollView
            if (scrollView2 != null) {
                scrollView2.scrollTo(0, 0)
            }
        } else if (menuItem is EditorMenuTextItem) {
            activity.switchMenu(showTextMenu = true)
            activity.getBinding().textMenu.setItem(menuItem)
            val scrollView3 = activity.getBinding().textMenu.scrollView
            if (scrollView3 != null) {
                scrollView3.scrollTo(0, 0)
            }
        }
    }
}
