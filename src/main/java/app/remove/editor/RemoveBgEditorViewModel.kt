package app.remove.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import api.integrity.ApiService
import app.billing.BitmapEditor
import app.billing.BitmapSaver
import app.brush.BrushMode
import app.brush.MainEditorUiModel
import app.editor3.BaseViewModel
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the cut-out editor (removing the background by hand): the image and its mask with
 * their files, the crop, the brush mode and the saved result.
 */
class RemoveBgEditorViewModel(
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
    @JvmField val editorConfig: BitmapEditor,
) : BaseViewModel(bitmapSaver, subscriptionRepository, context, apiService) {

    /** What the editor shows. */
    @JvmField
    val editorState = MutableStateFlow(MainEditorUiModel())

    /** The same state under the name the screen collects it by. */
    val state: MutableStateFlow<MainEditorUiModel>
        get() = editorState

    /** One-off results for the screen (the exported image). */
    @JvmField
    val resultState = MutableSharedFlow<Any>(extraBufferCapacity = 1)
}

/** A copy of the cut-out editor's state with some fields replaced. */
fun MainEditorUiModel.copy(
    editingBitmap: Bitmap? = this.editingBitmap,
    maskBitmap: Bitmap? = this.maskBitmap,
    cropRect: Rect? = this.cropRect,
    editingBitmapPath: String? = this.editingBitmapPath,
    maskBitmapPath: String? = this.maskBitmapPath,
    brushMode: BrushMode = this.brushMode,
    saveImageResult: SaveImageResult? = this.saveImageResult,
    exportedImageUri: Uri? = this.exportedImageUri,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup,
    availableSaveCount: Int? = this.availableSaveCount,
): MainEditorUiModel = MainEditorUiModel(
    editingBitmap, maskBitmap, cropRect, editingBitmapPath, maskBitmapPath, brushMode, saveImageResult,
    exportedImageUri, shouldShowSaveImagePopup, availableSaveCount,
)
