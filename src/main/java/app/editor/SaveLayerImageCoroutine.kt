package app.editor

import android.graphics.Bitmap
import app.billing.BitmapSaver
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/**
 * Renders the layers at the current aspect ratio and saves them as PNG. Loading is hidden on both
 * the success and the failure path.
 */
suspend fun LayerEditorActivity.saveLayerImageCoroutine() {
    viewModel.setLoading(false)
    val layerContainer = previewView.layerContainerView

    // 1. Render bitmap theo aspect ratio hiện tại
    val bitmap = layerContainer.renderBitmap(aspectRatio)

    delay(500)

    // 2. Lưu bitmap dạng PNG
    val result = BitmapSaver.save(
        context = viewModel.context,
        bitmap = bitmap,
        fileName = null,
        format = Bitmap.CompressFormat.PNG
    )
    // A null result means nothing was saved.
    if (result != null) {
        // 3. Cập nhật trạng thái lưu ảnh
        viewModel.saveImageState.update { SaveGalleryUiModel(result, true) }

        // Lưu lại trạng thái layer hiện tại
        viewModel.cache.current()?.let { tracker ->
            viewModel.seenTemplates.add(tracker)
        }
        viewModel.trackEvent("snap_bg")
    } else {
        viewModel.showError(ErrorPopupDefaults.INSTANCE)
    }

    viewModel.hideLoading()
}
