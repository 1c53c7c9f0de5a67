/*
 * Builds a background menu item from a template's background data and applies it on the main
 * thread. Missing background data falls back to a default Background, and a missing label falls
 * back to the localized common background string. The item's URI is resolved through the view
 * model before the item is applied.
 */
package app.editor

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

suspend fun LayerEditorActivity.createBackgroundItemCoroutine(
    template: Template
) {
    val backgroundData = template.background ?: Background()
    val ratio = aspectRatio
    val layerId = previewView.layerContainerView.backgroundView.id
    val defaultLabel = getString(R.string.common_background)
    // A real transform is built only when the background has both a position and an image;
    // otherwise the default LayerTransformInfo is used.
    val transformInfo = backgroundData.let { background ->
        background.position?.let { position ->
            val image = background.image ?: return@let null
            LayerTransformInfo(
                position.rotation360,
                position.sclX,
                position.sclY,
                position.center.x,
                position.center.y,
                image.width.toInt(),
                ratio.width,
                image.height.toInt()
            )
        } ?: LayerTransformInfo()
    }

    val menuBackground = EditorMenuBackgroundItem(
        color = backgroundData.color,
        uri = backgroundData.image?.originPath?.let { Uri.parse(it) },
        title = backgroundData.label ?: defaultLabel,
        layerId = layerId,
        transformInfo = transformInfo,
        generationStyleId = backgroundData.generationStyleId
    ).let { layer ->
        layer.copy(uri = layer.uri?.let { viewModel.resolveUri(it) })
    }
    // The apply step reads the preview view's state, so it runs on Dispatchers.Main.
    withContext(Dispatchers.Main) {
        applyBackgroundItemCoroutine(menuBackground)
    }
}
