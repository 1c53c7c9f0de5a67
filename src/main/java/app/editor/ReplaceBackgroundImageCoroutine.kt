/*
 * Generates a new background from the first replaceable image layer. It renders that layer, passes
 * the bitmap with the item's style id to the generator, and sets the returned URI as the
 * background.
 */
package app.editor

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

suspend fun LayerEditorActivity.replaceBackgroundImageCoroutine(
    item: EditorMenuBackgroundItem
) {
    // With no replaceable image item, the function returns before any loading state is shown.
    val menuImageItem = menu.items
        .filterIsInstance<EditorMenuImageItem>()
        .firstOrNull { it.isReplaceable }
        ?: return
    viewModel.setLoading(false)
    binding.backgroundMenu.setGeneratingBackground(true)
    val generatedBitmap = previewView.layerContainerView.renderLayerBitmap(
        layerId = menuImageItem.layerId,
        aspectRatio = aspectRatio
    )
    val uri = generator.value.generateFromBitmap(
        item.generationStyleId.orEmpty(),
        aspectRatio,
        generatedBitmap
    )
    if (uri != null) {
        setBackgroundUri(uri)
    } else {
        viewModel.hideLoading()
    }
    binding.backgroundMenu.setGeneratingBackground(false)
}
