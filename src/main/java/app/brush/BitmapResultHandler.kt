/*
 * Routes a result callback from the remove-background editor fragment to one action, picked by an
 * integer id fixed at construction. Instances act as one-argument functions, so the editor view
 * can call them back with a bitmap or a flag. Bitmap ids start save, export or mask work. The flag
 * path either asks the editor view for its mask, passing a new handler with id 7 so the result
 * comes back here, or shows a warning snackbar.
 */
package app.brush

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.editor.ui.SnackBar
import app.editor.ui.SnackPosition
import app.editor.ui.SnackbarConfig
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * The fragment supplies the view model, binding and activity that every branch uses; callbackId
 * never changes, so one instance always takes the same path.
 */
class BitmapResultHandler(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val callbackId: Int,
) : Function1<Any?, Unit> {

    // Ids 0..7 receive a bitmap; any other id receives whether the ad was watched.
    override fun invoke(result: Any?) {
        if (callbackId in 0..7) {
            // The cast accepts a null bitmap, which every branch of handleBitmap then ignores.
            handleBitmap(result as Bitmap?)
        } else {
            // Here the result must be a non-null Boolean, or the cast throws.
            handleBoolean(result as Boolean)
        }
    }

    private fun handleBoolean(booleanValue: Boolean) {
        val e = fragment
        if (booleanValue) {
            // A watched ad asks the editor view for its mask; the new handler's id 7 falls to
            // handleBitmap's else branch, which exports that mask.
            val binding = e.binding!!
            (binding.editorView as RemoveBackgroundEditorView).requestMaskBitmap(BitmapResultHandler(e, 7))
        } else {
            // An unwatched ad shows a warning snackbar whose launch, close and auto-dismiss each
            // carry their own analytics event.
            val config = SnackbarConfig()
            config.anchor = SnackPosition.WARNING
            val string = e.getString(R.string.toast_not_watch_ads)
            config.message = string
            config.iconRes = R.drawable.ic_warning
            config.primaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
            config.tertiaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
            config.secondaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
            val snack = SnackBar(config)
            val activity: FragmentActivity = e.requireActivity()
            snack.show(activity)
        }
    }

    private fun handleBitmap(bitmap: Bitmap?) {
        val e = fragment
        when (callbackId) {
            0 -> {
                if (bitmap != null) {
                    val viewModel = e.viewModel
                    // Work for ids 0, 4 and 6 runs in viewModelScope, so it is not cancelled when
                    // the fragment's view is destroyed.
                    viewModel.viewModelScope.launch { SaveResultCoroutine(viewModel, bitmap).run() }
                }
            }
            1 -> {
                if (bitmap != null) {
                    val owner = e.viewLifecycleOwner
                    // Id 1 runs in the view lifecycle scope instead, so it stops with the view;
                    // the same bitmap is passed as both the bitmap and the mask.
                    owner.lifecycleScope.launch { MaskEditCoroutine(e, bitmap, bitmap).run() }
                }
            }
            2 -> {
                if (bitmap != null) {
                    e.viewModel.exportMask(bitmap)
                }
            }
            3 -> {
                if (bitmap != null) {
                    e.viewModel.exportMask(bitmap)
                }
            }
            4 -> {
                if (bitmap != null) {
                    val viewModel = e.viewModel
                    viewModel.viewModelScope.launch { SaveBitmapToFileTask(viewModel, bitmap).run() }
                }
            }
            5 -> {
                if (bitmap != null) {
                    e.viewModel.exportMask(bitmap)
                }
            }
            6 -> {
                if (bitmap != null) {
                    val viewModel = e.viewModel
                    viewModel.viewModelScope.launch { BitmapCacheJob(viewModel, bitmap) }
                }
            }
            else -> {
                if (bitmap != null) {
                    e.viewModel.exportMask(bitmap)
                }
            }
        }
    }
}
