/*
 * After a 10 ms pause, attaches and refreshes controls for the selected layer; if no child is
 * selected, nothing happens.
 */
package app.editor.layer

import androidx.core.view.children
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

suspend fun selectLayerCoroutine(view: EditorPreviewView) {
    delay(10L)
    val layerContainerView = view.layerContainerView
    // If several children are selected, only the first one in child order is used.
    val result = layerContainerView.children.firstOrNull { child -> child.isSelected() }
    if (result != null) {
        view.attachControls(result)
        view.updateControls(result)
    }
}
