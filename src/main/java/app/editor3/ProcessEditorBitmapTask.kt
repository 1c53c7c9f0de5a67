package app.editor3

import android.net.Uri
import app.billing.AppConfig
import ixvelio.app.remove.data.EditorConfig
import state.ProcessPickEditor
import state.ProcessPickFailed
import state.ProcessingPickImage

/** Prepares a gallery bitmap for the editor and reports the outcome on the view model's event channel. */
class ProcessEditorBitmapTask(
  private val viewModel: BaseViewModel,
  private val uri: Uri
) {
  suspend operator fun invoke() {
    viewModel.eventChannel.n(ProcessingPickImage)
    try {
      // When fromJson returns null, EditorConfig.Default supplies the dimension.
      val config: EditorConfig = AppConfig.fromJson<EditorConfig>(
          EditorConfig::class.java,
          com.android.billingclient.api.b_2.L().e("LOCAL_EDITOR")
        )
        ?: EditorConfig.Default
      // Unlike the Anime path, no positive-size fallback is applied here.
      val dimension: Int = config.maxBitmapDimension
      viewModel.bitmapSaver().createCacheManager(uri, dimension, viewModel.bitmapSaver().cacheFile())
      viewModel.eventChannel.n(ProcessPickEditor)
    } catch (e: Exception) {
      viewModel.eventChannel.n(ProcessPickFailed)
    }
  }
}
