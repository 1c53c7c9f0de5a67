/*
 * Routes the tool name picked in the saved-image popup to the matching launcher method, passing
 * the result's non-watermarked URI.
 */
package app.editor3

import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.data.SaveImageResult

/** Opens the tool chosen in the saved-image popup with the non-watermarked image. */
class SavedImageResultHandler(private val receiver: BaseToolActivity) :
  (SaveImageResult?, String) -> Unit {
  override fun invoke(result: SaveImageResult?, s: String) {
    // A null result or a null nonWatermarkUri ends the call before pickerPending is set.
    val uri: Uri = result?.nonWatermarkUri ?: return
    // Set before the when, so pickerPending stays true even when the name matches no branch and
    // nothing opens.
    receiver.pickerPending = true
    when (s) {
      "passport_maker" -> {
        receiver.toolLauncher().openNorviTra(uri)
      }
      "editor" -> {
        receiver.toolLauncher().openEditor(uri)
      }
      "enhance_image" -> {
        val data: Bundle = Bundle()
        // Only the enhance and remove-object branches log an analytics event, each with an empty
        // Bundle.
        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_ENHANCE_IMAGE", data)
        receiver.toolLauncher().openEnhanceImage(uri)
      }
      "anime" -> {
        receiver.toolLauncher().openAnime(uri)
      }
      "remove_background" -> {
        receiver.toolLauncher().openRemoveBackground(uri)
      }
      "restoration" -> {
        receiver.toolLauncher().openRestoration(uri)
      }
      "restyle" -> {
        receiver.toolLauncher().openRestyle(uri)
      }
      "sky_wizard" -> {
        receiver.toolLauncher().openSkyWizard(uri)
      }
      // "one_touch" opens remove object too, as openToolWithUri routes it.
      "remove_object", "one_touch" -> {
        val data: Bundle = Bundle()
        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_REMOVE_OBJECT", data)
        receiver.toolLauncher().openRemoveObject(uri)
      }
    }
  }
}
