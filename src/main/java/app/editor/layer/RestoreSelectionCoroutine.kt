/*
 * After a 20 ms pause, finds the view with the given id in the layer container. If it is found,
 * marks it selected, sets it as the multi-touch listener's selected view, and attaches and
 * refreshes the controls.
 */
package app.editor.layer

import android.view.View
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

suspend fun restoreSelectionCoroutine(preview: EditorPreviewView, viewId: Int) {
    delay(20L)
    val containerView = preview.layerContainerView
    val view = containerView.findViewById<View?>(viewId)
    // An id with no matching view does nothing.
    if (view != null) {
        view.setSelected(true)
        preview.multiTouchListener.selectedView = view
        preview.attachControls(view)
        preview.updateControls(view)
    }
}
