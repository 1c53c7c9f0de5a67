/*
 * Prepares a picked image for background removal, then remembers its URI under EDITING_PHOTO_URI
 * in AppPrefs. Unlike the other gallery jobs, it saves no copy of the file and picks its dimension
 * from the remote config. Progress goes through the view model's stateChannel, in this order:
 * ProcessingPickImage, then ProcessPickRemoveBackgroundDone or ProcessPickFailed.
 */
package app.editor3

import android.net.Uri
import app.billing.AppConfig
import app.billing.BitmapSaver
import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import logging.AppLogger
import state.ProcessPickFailed.INSTANCE as ProcessPickFailed
import state.ProcessPickRemoveBackgroundDone.INSTANCE as ProcessPickRemoveBackgroundDone
import state.ProcessingPickImage.INSTANCE as ProcessingPickImage

internal class SaveEditingUriJob(private val presenter: BaseViewModel, private val uri: Uri) {
    suspend operator fun invoke() {
        presenter.stateChannel.send(ProcessingPickImage)
        try {
            // When checkAndRunFallback returns true, the premium dimension is used; otherwise the
            // free dimension.
            val removeBgPreset = if (AppPrefs.checkAndRunFallback()) {
                AppConfig.remoteConfig().premiumDimension
            } else {
                AppConfig.remoteConfig().freeDimension
            }
            // A false result is only logged, and the done state still follows.
            if (!BitmapSaver.initProcessBitmap(
                    presenter.bitmapSaver(),
                    uri,
                    removeBgPreset,
                    BitmapSaver.processOptions()
                )
            ) {
                AppLogger.logger.error(
                    Throwable(
                        "Cannot init process bitmap for RemoveBg with uri: ${
                            uri.path
                            }"
                    )
                )
            }
            presenter.stateChannel.send(ProcessPickRemoveBackgroundDone)
        } catch (ex: Exception) {
            presenter.stateChannel.send(ProcessPickFailed)
            // Returning here keeps a failed pick from being stored as the editing URI.
            return
        }
        try {
            // The URI is stored after the done state goes out, so a failure here sends
            // ProcessPickFailed after ProcessPickRemoveBackgroundDone.
            AppPrefs.putString(AppContextProvider.appContext(), "EDITING_PHOTO_URI", uri.toString())
        } catch (ex: Exception) {
            presenter.stateChannel.send(ProcessPickFailed)
        }
    }
}
