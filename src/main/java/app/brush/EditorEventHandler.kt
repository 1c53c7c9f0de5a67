/*
 * Applies values emitted for the remove-background editor fragment to its views. The kind fixed at
 * construction sets how each value is read: kinds 0 and 1 treat it as an error state for the
 * fragment, and any other kind treats it as a UI model that redraws the editor. The fragment's
 * binding must be non-null, since it is dereferenced with !!.
 */
package app.brush

import android.graphics.Bitmap
import android.net.Uri
import app.binding.ActivitySettingBinding
import app.editor.ui.SaveState
import app.editor3.EditorBaseActivity
import limits.UsageLimits
import app.context.AppContextProvider
import utils.BitmapUtils
import kotlinx.coroutines.flow.update
import app.lifecycle.AppPrefs
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.SaveButton
import errors.ErrorState
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class EditorEventHandler(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val handlerKind: Int,
) {
    suspend fun handle(o: Any?) {
        when (handlerKind) {
            0, 1 -> fragment.handleError(o as ErrorState)
            else -> updateUi(o as MainEditorUiModel)
        }
    }

    private fun updateUi(e: MainEditorUiModel) {
        val fragment = fragment
        val binding: ActivitySettingBinding = fragment.binding!!
        val a2: Bitmap? = e.editingBitmap
        // A new editing image replaces the editor view's image, and the view is then fitted to
        // that bitmap through BitmapUtils.
        if (a2 != null) {
            (binding.editorView as RemoveBackgroundEditorView).setInitialImageBitmap(a2)
            val editorView = binding.editorView as RemoveBackgroundEditorView
            BitmapUtils.fitViewToBitmap(fragment, editorView, a2)
        }
        val b1: Bitmap? = e.maskBitmap
        if (b1 != null) {
            (binding.editorView as RemoveBackgroundEditorView).setMaskBitmap(b1)
        }
        (binding.editorView as RemoveBackgroundEditorView).setBrushMode(e.brushMode)
        val z = e.editingBitmap != null
        (binding.saveButton as SaveButton).setEnabled(z)
        (binding.bottomBar as EditorBottomBar).setButtonDoneEnabled(z)
        if (e.shouldShowSaveImagePopup) {
            val h: Uri? = e.exportedImageUri
            if (h != null) {
                // Clearing the flag before finishing makes the next emitted state skip this
                // branch, so one export is counted once.
                fragment.viewModel.state.update { it.copy(shouldShowSaveImagePopup = false) }
                // The saved-image count goes up by one per finished export; for example, a stored
                // 4 becomes 5.
                val count = AppPrefs.readInt(AppContextProvider.appContext(), "SAVED_REMOVE_BG_IMAGE_COUNT") + 1
                AppPrefs.putInt2(AppContextProvider.appContext(), count, "SAVED_REMOVE_BG_IMAGE_COUNT")
                val activity = fragment.activity
                val i0: EditorBaseActivity? = activity as? EditorBaseActivity
                if (i0 != null) {
                    i0.finishWithResult(h, "remove_background")
                }
            }
        }
        val i2 = if (b1 != null) 1 else 0
        // The limit check comes first. With a mask present but the limit reached, the button shows
        // LIMIT, not ENABLE.
        val s: SaveState = when {
            UsageLimits.isLimitReached(fragment.viewModel, "remove_background") -> SaveState.LIMIT
            i2 != 0 -> SaveState.ENABLE
            else -> SaveState.DISABLE
        }
        (binding.saveButton as SaveButton).setState(s)
        (binding.saveButton as SaveButton).setCounter(e.availableSaveCount)
        fragment.refreshUi()
    }
}
