package ixvelio.app.remove.melvovan.screen.cutout.editor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.brush.BrushAction
import app.brush.BrushMode
import app.brush.MainEditorUiModel
import app.brush.copy
import app.editor3.BaseViewModel
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Stack

/**
 * The cut-out editor's state: the picture and mask of the cut-out being refined ([state], which
 * the screen shows), the brush strokes' history the screen keeps here, and the edited cut-out once
 * it is saved ([resultState], which the screen hands back to its caller).
 */
class MelvoVanRemoveBackgroundMainEditorViewModel(
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
) : BaseViewModel(bitmapSaver, subscriptionRepository, context, apiService) {

    @JvmField
    val state = MutableStateFlow(MainEditorUiModel())

    /** The edited cut-out: null until Save has written its mask. */
    @JvmField
    val resultState = MutableStateFlow<MelvoVanRemoveBackgroundItem?>(null)

    /** The strokes that undo takes back, and those that redo puts again, as the editor view holds them. */
    @JvmField
    var undoStack: Stack<BrushAction>? = null

    @JvmField
    var redoStack: Stack<BrushAction>? = null

    private var item: MelvoVanRemoveBackgroundItem? = null

    /** Loads the cut-out's picture and mask, once. */
    fun load(item: MelvoVanRemoveBackgroundItem) {
        if (this.item != null) return
        this.item = item
        viewModelScope.launch {
            val (picture, mask) = withContext(Dispatchers.IO) {
                bitmapSaver().loadBitmap(item.editingUri) to bitmapSaver().loadBitmap(item.editingMaskUri)
            }
            state.update { it.copy(editingBitmap = picture, maskBitmap = mask) }
        }
    }

    fun setBrushMode(mode: BrushMode) {
        state.update { it.copy(brushMode = mode) }
    }

    /** Writes the refined mask (at the picture's size) and gives the cut-out with it as the result. */
    fun save(mask: Bitmap) {
        val item = item ?: return
        viewModelScope.launch {
            val path = withContext(Dispatchers.IO) { bitmapSaver().saveBitmap(mask, null, Bitmap.CompressFormat.PNG) }
            if (path == null) {
                showError(1400, null)
                return@launch
            }
            resultState.value = item.copy(editingMaskUri = Uri.fromFile(java.io.File(path)))
        }
    }
}
