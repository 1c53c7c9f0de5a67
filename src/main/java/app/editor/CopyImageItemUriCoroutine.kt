/*
 * Returns a copy of the item with its URI resolved by the view model, or null when that resolves
 * to null.
 */
package app.editor

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

suspend fun LayerEditorActivity.copyImageItemUriCoroutine(
    menuItem: EditorMenuImageItem
) : EditorMenuImageItem? = viewModel.resolveUri(menuItem.uri)?.let { uri ->
    menuItem.copy(uri = uri)
}
