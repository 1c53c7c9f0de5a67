/*
 * Runs one enhance request for the view model and records its progress in uiState. It marks
 * loading, loads the picture at getPath(), shrinks it to a size taken from the premium or standard
 * config, and saves the result as the new inputPath with a zoomFactor. It then uploads that file
 * through apiService and stores the returned image as outputPath. On an error result or an empty
 * response, outputPath falls back to the input so the slider still shows a picture, and loading is
 * cleared. AppPrefs.checkAndRunFallback() chooses premium or standard settings and is called again
 * at each decision.
 */
package app.suggest

import app.billing.AppConfig
import app.core2.ColorUtils
import app.lifecycle.AppPrefs
import okhttp3.MultipartBody
import java.io.File
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceImageResponse

public suspend fun EnhanceAnimeResultViewModel.enhanceImageCoroutine(): Unit {
    // Loading is set first so the sheet shows its overlay before the slow decode, resize and
    // upload.
    uiState.update { it.copy(isLoading = true) }
    val bitmap = bitmapSaver.load(getPath())
    val config = AppPrefs.checkAndRunFallback()
    // Premium and standard tiers have separate upload sizes, and a null config value falls back to
    // 1200 on the next line.
    val configuredUploadSize = if (config) {
        AppConfig.getConfig().premiumUploadImageSize
    } else {
        AppConfig.getConfig().standardUploadImageSize
    }
    val uploadSize = configuredUploadSize ?: 1200
    // The largest size allowed, per tier, with 3000 when the config gives none.
    val maxSize = (if (AppPrefs.checkAndRunFallback()) AppConfig.getConfig().premiumMaxSupportedImageSize else AppConfig.getConfig().standardMaxSupportedImageSize) ?: 3000
    val longestSide = Math.max(bitmap.getWidth(), bitmap.getHeight())
    // An oversized picture is capped at maxSize, and any other picture is shrunk to uploadSize but
    // never enlarged. With the defaults, a 4000-pixel side gives 3000, a 2000-pixel side gives
    // 1200, and an 800-pixel side stays 800.
    val targetSize = if (longestSide > maxSize) maxSize else Math.min(longestSide, uploadSize)
    // If resize returns null, inputPath and zoomFactor keep their earlier values, and the request
    // uses the original path.
    bitmapSaver.resize(bitmap, targetSize)?.let { resized ->
        val save = bitmapSaver.save(resized)
        // zoomFactor is 1 when the picture was capped at maxSize and 2 otherwise. For example,
        // 4000 becomes 3000 with factor 1, and 2000 becomes 1200 with factor 2.
        this@enhanceImageCoroutine.uiState.update {
            it.copy(
                inputPath = save,
                zoomFactor = if (targetSize == maxSize) 1 else 2
            )
        }
    }
    when (val result= ColorUtils.safeApiCall {
            // Read from the current state at call time, after the update above, so the request
            // uses the resized file and its factor.
            val zoomFactor = this@enhanceImageCoroutine.uiState.value.zoomFactor.toString()
            val inputPath = this@enhanceImageCoroutine.uiState.value.inputPath ?: getPath()
            val service = this@enhanceImageCoroutine.apiService
            // Both endpoints receive the same parts (zoom factor, input image, progress listener,
            // face_model_ids), but the pro call takes them in a different argument order.
            if (AppPrefs.checkAndRunFallback()) {
                service.enhanceImageV2Pro(
                    MultipartBody.Part.createFormData("zoom_factor", zoomFactor),
                    app.enhance.ImagePart.of(File(inputPath), "input_image"), app.editor.ui.ProgressListener { },
                    MultipartBody.Part.createFormData("face_model_ids", "0")
                )
            } else {
                service.enhanceImageV2(
                    app.enhance.ImagePart.of(File(inputPath), "input_image"),
                    MultipartBody.Part.createFormData("zoom_factor", zoomFactor), app.editor.ui.ProgressListener { },
                    MultipartBody.Part.createFormData("face_model_ids", "0")
                )
            }
        }) {
        is CustomResult.Error -> {
            // On an error result, the after image is set to the input itself, so both sides match
            // and the loading overlay closes.
            uiState.update {
                it.copy(
                    outputPath = uiState.value.inputPath ?: getPath(),
                    isLoading = false
                )
            }
        }

        is CustomResult.Success -> {
            (result.data as EnhanceImageResponse).outputImages?.firstOrNull()?.let {
                // Only the first returned image is used. A null list, an empty list or a null
                // bitmap all fall through to the run block below.
                ColorUtils.loadBitmap(context, it)
            }?.let { output ->
                val saved = bitmapSaver.save(output)
                // The downloaded bitmap is saved, and its path becomes the after image.
                uiState.update {
                    it.copy(
                        outputPath = saved,
                        isLoading = false
                    )
                }
            } ?: run {
                // Same fallback as the error case: the input is shown as the output, and loading
                // is cleared.
                uiState.update {
                    it.copy(
                        outputPath = uiState.value.inputPath ?: getPath(),
                        isLoading = false
                    )
                }
            }
        }

        else -> {

        }
    }
}
