package anime.editor

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.billing.BitmapSaver
import app.cutout.CutoutState
import ixvelio.app.remove.data.AnimeEffect
import java.io.File

/** A copy of the state with the named fields replaced. */
fun AnimeResultUiModel.copy(
    results: List<*> = this.results,
    currentResult: AnimeMediaResult? = this.currentResult,
    originalImagePath: String = this.originalImagePath,
    imageId: String = this.imageId,
    progressLoading: CutoutState? = this.progressLoading,
    showImageSavedMessage: Boolean = this.showImageSavedMessage,
    showVideoSavedMessage: Boolean = this.showVideoSavedMessage,
    animeResultTab: ResultMediaType = this.animeResultTab,
    showRefreshTooltip: Boolean = this.showRefreshTooltip,
    hasError: Boolean = this.hasError,
    isEffectNotExists: Boolean = this.isEffectNotExists,
    retryAfter: Long? = this.retryAfter,
    availableSaveCount: Int? = this.availableSaveCount,
): AnimeResultUiModel = AnimeResultUiModel(
    results, currentResult, originalImagePath, imageId, progressLoading, showImageSavedMessage, showVideoSavedMessage,
    animeResultTab, showRefreshTooltip, hasError, isEffectNotExists, retryAfter, availableSaveCount,
)

/**
 * Puts item in the results (replacing the one with the same picture) and shows it; the loading
 * popup goes. imageId, when given, becomes the server's id of the picture; showTooltip, when
 * given, asks for the refresh tooltip; withTooltip, when given, marks the video as saved.
 */
fun AnimeEditorViewModel.updateItem(
    item: AnimeMediaResult,
    imageId: String? = null,
    showTooltip: Boolean? = null,
    withTooltip: Boolean? = null,
) {
    var mask = 4
    if (imageId == null) mask = mask or 2
    if (withTooltip == null) mask = mask or 8
    if (showTooltip == null) mask = mask or 32
    AnimeEditorViewModel.updateItem(this, item, imageId, false, withTooltip ?: false, showTooltip ?: false, mask)
}

/** Ends the loading popup; hasError tells whether the step failed. */
fun AnimeEditorViewModel.hideLoading(hasError: Boolean) = AnimeEditorViewModel.setLoading(this, hasError)

/** Where the screen's pictures are read and written. */
val AnimeEditorViewModel.imageStore: BitmapSaver
    get() = bitmapSaver

/** The picked picture that the anime styles are applied to. */
fun BitmapSaver.currentImageFile(): File = getInputImageFile()

/** The anime session: what to ask the server for, and saving its videos. */
val AnimeEditorViewModel.repository: AnimeSession
    get() = AnimeSession(this)

class AnimeSession(private val viewModel: AnimeEditorViewModel) {

    /** The chosen style and the number of results to ask for. */
    class Request(val effect: AnimeEffect?, val resultCount: String)

    val request: Request
        get() = viewModel.editorRepository.session.let { Request(it.animeEffect, it.nResult) }

    /** Copies the video file at path into the gallery's movies; returns the copy's file path. */
    fun downloadImage(path: String): String {
        val source = File(path)
        require(source.exists()) { "No video at $path" }
        val context = viewModel.context
        val name = "anime_${System.currentTimeMillis()}.mp4"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, name)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
            val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("The gallery refused the video")
            context.contentResolver.openOutputStream(uri)?.use { out -> source.inputStream().use { it.copyTo(out) } }
            // The readers (share, the video tab's player) take a file path: the copy's file.
            @Suppress("DEPRECATION")
            context.contentResolver.query(uri, arrayOf(MediaStore.Video.Media.DATA), null, null, null)
                ?.use { if (it.moveToFirst()) return it.getString(0) }
            return uri.toString()
        }
        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        val target = File(dir, name)
        source.copyTo(target, overwrite = true)
        MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf("video/mp4"), null)
        return target.absolutePath
    }
}

/** The video file to save: the downloaded copy, else the server's address. */
val AnimeMediaResult.sourceImagePath: String
    get() = videoInternalStoragePath.ifEmpty { videoUrl }

/** A copy whose video is saved at resultImagePath. */
fun AnimeMediaResult.copy(resultImagePath: String?): AnimeMediaResult =
    AnimeMediaResult.copy(this, null, null, resultImagePath ?: "", null, 47)
