/*
 * Applies a chosen background item as the child of the menu's background, keeping the preview's
 * current transform.
 */
package app.editor

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

fun LayerEditorActivity.applyBackgroundItemCoroutine(
    item: EditorMenuBackgroundItem
) {
    // Animation and template content update are both switched off here.
    applyBackground(
        item = menu.backgroundItem.copy(
            transformInfo = toLayerTransformInfo(previewView.backgroundTransformInfo)
        ),
        childItem = item,
        animation = false,
        updateTemplateContent = false
    )
}
