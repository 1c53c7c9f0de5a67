/*
 * After a 100 ms suspending delay, smoothly scrolls the layer list to position. The cast throws if
 * rcvLayer is some other type.
 */
package editor.menu.callbacks

import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView

suspend fun scrollLayerToPosition(view: EditorMenuLayerView, position: Int) {
    delay(100)
    (view.binding.rcvLayer as EditorMainMenuEpoxyRecyclerView).smoothScrollToPosition(position)
}
