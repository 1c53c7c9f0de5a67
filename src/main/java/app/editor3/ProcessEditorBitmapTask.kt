/*
 * Turns a picked image URI into a cached bitmap for the editor, sending ProcessingPickImage first,
 * then ProcessPickEditor on success or ProcessPickFailed if any step throws.
 */
package app.editor3

import android.net.Uri
import app.billing.AppConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import ixvelio.app.remove.data.EditorConfig
import state.ProcessPickEditor.INSTANCE as ProcessPickEditor
import state.ProcessPickFailed.INSTANCE as ProcessPickFailed
import state.ProcessingPickImage.INSTANCE as ProcessingPickImage

/** Prepares a gallery bitmap for the editor and reports the outcome on the view model's event channel. */
class ProcessEditorBitmapTask(
  private val viewModel: BaseViewModel,
  private val uri: Uri
) {
  suspend operator fun invoke() {
    viewModel.eventChannel.send(ProcessingPickImage)
    try {
      // Reads the LOCAL_EDITOR remote config string as JSON; when fromJson yields null,
      // EditorConfig.Default is used.
      val config: EditorConfig = AppConfig.fromJson<EditorConfig>(
          EditorConfig::class.java,
          Firebase.remoteConfig.getString("LOCAL_EDITOR")
        )
        ?: EditorConfig.Default
      val dimension: Int = config.maxBitmapDimension
      // Passes the configured max dimension and the saver's cache file to createCacheManager.
      viewModel.bitmapSaver().createCacheManager(uri, dimension, viewModel.bitmapSaver().cacheFile())
      viewModel.eventChannel.send(ProcessPickEditor)
    } catch (e: Exception) {
      viewModel.eventChannel.send(ProcessPickFailed)
    }
  }
}
