/*
 * Waits 250 ms, then applies the new height settings to the menu layout. It animates to the
 * collapsed height only if the layout is shorter than that height or dragging is off; otherwise
 * the current height stays.
 */
package editor.menu.callbacks

import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout

suspend fun updateLayoutHeight(view: EditorMenuLayout, newCollapsedHeight: Int, isDragEnabled: Boolean) {
    delay(250)
    view.targetHeight = view.midHeight
    view.collapsedHeight = newCollapsedHeight
    view.dragEnabled = isDragEnabled
    if (view.height < newCollapsedHeight || !isDragEnabled) {
        view.animateHeightTo(newCollapsedHeight)
    }
}
