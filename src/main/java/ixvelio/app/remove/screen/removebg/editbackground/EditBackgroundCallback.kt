/*
 * Turns callback results from the edit-background screen into state changes on the fragment's view
 * model, with `mode` choosing how `p1` is read. Mode 0 takes a hex colour without its `#` and adds
 * it to the first `ColorGroup`. Mode 1 stores a `TransformInfo` as the background transform. Any
 * other mode reads a Boolean ad result. Modes 0 and 1 finish by calling `onEditChanged`.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import app.analytics.AnalyticsEvent

import kotlinx.coroutines.flow.update

import ixvelio.app.remove.R

import transform.TransformInfo

import app.editor.ui.SnackBar as SnapToast
import app.editor.ui.SnackbarConfig as ToastBuilder
import app.editor.ui.SnackPosition as ToastType

// mode 0: custom color added, mode 1: background transform changed, otherwise: rewarded ad result
class EditBackgroundCallback(
  private val fragment: EditBackgroundFragment,
  private val mode: Int,
) : Function1<Any?, Unit> {

  override fun invoke(p1: Any?) {
    when (mode) {
      0 -> {
        // The cast assumes mode 0 always receives a String; the `#` is added here, so "FF0000" is
        // stored as "#FF0000".
        val colorHex = p1 as String
        val viewModel = fragment.viewModel
        val hex = "#" + colorHex
        val uiState = viewModel.uiState
        val types = uiState.value.backgroundTypes
        // With no background types, or no `ColorGroup` among them, the colour is dropped and
        // `onEditChanged` is not called.
        if (types != null) {
          val colorGroup = types.filterIsInstance<ColorGroup>().firstOrNull()
          if (colorGroup != null) {
            val index = types.indexOf(colorGroup)
            val colors = colorGroup.colors.toMutableList()
            colors.add(hex)
            // `distinct` keeps an already present colour from appearing twice: adding "#FF0000" to
            // [#FFFFFF, #FF0000] leaves the list unchanged, though it is still selected below.
            val updatedGroup = ColorGroup(colorGroup.name, colors.distinct())
            val updatedTypes = types.toMutableList()
            // The rebuilt group replaces the old one at the same index, so tab order stays put.
            updatedTypes[index] = updatedGroup
            uiState.update {
              it.copy(backgroundTypes = updatedTypes, selectedItemId = Pair(updatedGroup, hex))
            }
            viewModel.onEditChanged()
          }
        }
      }

      1 -> {
        // A null transform is stored as it is.
        val transformInfo = p1 as TransformInfo?
        val viewModel = fragment.viewModel
        viewModel.uiState.update {
          it.copy(backgroundInfo = transformInfo)
        }
        viewModel.onEditChanged()
      }

      else -> {
        // True means the ad finished, so the view model is told the ad was watched; false shows a
        // warning snackbar instead.
        if (p1 as Boolean) {
          fragment.viewModel.onAdWatched()
        } else {
          val builder = ToastBuilder()
          builder.anchor = ToastType.WARNING
          val message = fragment.getString(R.string.toast_not_watch_ads)
          builder.message = message
          builder.iconRes = R.drawable.ic_warning
          builder.primaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
          builder.tertiaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
          builder.secondaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
          val toast = SnapToast(builder)
          val activity = fragment.requireActivity()
          toast.show(activity)
        }
      }
    }


    return Unit

  }
}
