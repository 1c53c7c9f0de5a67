/*
 * Runs one enhancement pass for a zoom mode and pushes its outcome into the view model's flows and
 * channels. A cached result is replayed unless a reload is forced. Otherwise the request is timed
 * with a performance trace, and failures end with an error event carrying a retry. A success saves
 * a scaled output bitmap, caches it, feeds the compare views and crops face thumbnails.
 */
package app.editor2

import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.billing.AppConfig
import app.model.EnhanceProgress
import app.lifecycle.AppPrefs as PremiumManager
import errors.RequestError as ErrorEvent
import errors.ErrorType
import loading.LoadingFinished as HideLoading
import loading.LoadingMessage as ShowLoading
import app.util.NetworkUtils
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult

/**
 * mode keys sizeMap as an Int and resultMap as its string form, so both maps must use the same
 * mode values.
 */
class EnhanceImageCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val mode: Int,
    private val loadingState: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** For the Java callers that start it as a coroutine body; the continuation is not kept. */
    constructor(viewModel: EnhanceImageViewModel, mode: Int, loadingState: Boolean, continuation: Continuation<*>?) :
        this(viewModel, mode, loadingState)

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Null when mode has no entry; with the maps built by InitSizesCoroutine only modes 2 and
        // 4 have one, for example 2 maps to 1 or 2 and 4 maps to 2 or 4.
        val zoomFactor = viewModel.sizeMap[mode]
        val cached = viewModel.resultMap[mode.toString()]
        // A cached result is replayed only when loadingState is false; true always goes on to a
        // fresh request.
        if (cached != null && !loadingState) {
            // Show cached result
            viewModel.scaleFactor = cached.scale
            viewModel.faces = cached.faces
            viewModel.imagePath = cached.originalPath
            viewModel.outputPath = cached.enhancedPath

            viewModel.updateState(viewModel.uiState)
            viewModel.publishResult()

            viewModel.eventFlow.emit(HideLoading)
            viewModel.progressChannel.send(EnhanceProgress.IDLE)
            return
        }

        // Show loader
        viewModel.eventFlow.tryEmit(ShowLoading(R.string.popup_loading_enhancing))
        viewModel.progressChannel.send(EnhanceProgress.LOADING)

        // Kick off enhancement
        val callback = UploadProgressListener(viewModel)
        val trace = if (PremiumManager.isPremium()) {
            FirebasePerformance.getInstance().newTrace("start_enhance_pro")
        } else {
            FirebasePerformance.getInstance().newTrace("start_enhance_standard")
        }
        trace.start()
        val result = app.core2.ColorUtils.safeApiCall { EnhanceCallCoroutine(viewModel, zoomFactor, callback)() }
        val isSuccess = result is CustomResult.Success
        // The trace counts success only when the call succeeded and the response has no error
        // text, while isSuccess ignores that text and leaves it to the check below.
        trace.putMetric(
            "is_success",
            if (result is CustomResult.Success && result.data.error.isNullOrEmpty()) 1L else 0L,
        )
        trace.stop()

        // Only a CustomResult.Error is routed to handleError with a retry for the same mode; any
        // other non-success result just hides the loader and returns.
        if (!isSuccess) {
            viewModel.eventFlow.tryEmit(HideLoading)
            val error = result as? CustomResult.Error
            if (error != null) {
                viewModel.handleError(error.errorCode, RetryEnhanceAction(mode))
            }
            return
        }

        val success = result as CustomResult.Success
        val apiError = success.data.error
        // A successful call can still carry an API error, which goes to errorChannel with a retry
        // for the same mode instead of producing a result.
        if (!apiError.isNullOrEmpty()) {
            viewModel.eventFlow.tryEmit(HideLoading)
            viewModel.errorChannel.send(ErrorEvent(ErrorType.API, success.data.error, RetryEnhanceAction(mode)))
            return
        }

        val additionalFaces = success.data.additionalFaces ?: emptyList()
        val bundle = Bundle()
        bundle.putAll(bundleOf("face_count" to additionalFaces.size.toString()))
        Firebase.analytics.logEvent("EDITOR_ENHANCE_SUCCESS", bundle)

        // Upscale locally only for small enough images in mode 2
        val imageSize = viewModel.bitmapSaver.getImageSize(viewModel.imagePath ?: "")
        val maxSide = maxOf(imageSize?.first ?: 0, imageSize?.second ?: 0)
        val upscaleMaxImageSize = AppConfig.remoteConfig().upscaleMaxImageSize ?: 1000
        // For example, a 900x600 image in mode 2 with the default limit 1000 gets scale 2, while
        // 1200x800 or any mode 4 gets 1; an unreadable size counts as 0 and so also qualifies in
        // mode 2.
        viewModel.scaleFactor = if (maxSide <= upscaleMaxImageSize && mode == 2) 2 else 1

        val data = success.data
        // The first non-null output image is loaded from the network; with none, the original
        // image is decoded and only rescaled.
        val bitmap = if ((data.outputImages ?: emptyList()).filterNotNull().isNotEmpty()) {
            (data.outputImages ?: emptyList()).filterNotNull().firstOrNull()?.let { NetworkUtils.loadBitmap(viewModel.context, it) }
        } else {
            viewModel.bitmapSaver.decodeBitmap(viewModel.imagePath ?: "")
        }
        if (bitmap != null) {
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                bitmap.width * viewModel.scaleFactor,
                bitmap.height * viewModel.scaleFactor,
                true,
            )
            viewModel.outputPath = viewModel.bitmapSaver.saveBitmap(scaled)
            scaled.recycle()
            // The cache entry is written only when both paths exist, so a failed save leaves any
            // earlier entry for this mode untouched.
            if (viewModel.outputPath != null && viewModel.imagePath != null) {
                viewModel.resultMap[mode.toString()] = EnhanceResult(
                    viewModel.imagePath ?: "",
                    viewModel.scaleFactor,
                    viewModel.outputPath ?: "",
                    data.additionalFaces ?: emptyList(),
                )
            }
        }
        viewModel.faces = success.data.additionalFaces ?: emptyList()

        // The original and enhanced flows are fed only while comparing the first face; every other
        // state is just refreshed.
        if (viewModel.uiState != EnhanceUiState.COMPARE || viewModel.selectedFaceIndex != 0) {
            viewModel.updateState(viewModel.uiState)
        } else {
            viewModel.originalImageFlow.emit(viewModel.imagePath)
            val outputImages = success.data.outputImages ?: emptyList()
            // With no output image but detected faces, face enhancement runs on the IO dispatcher
            // and its job is kept on the view model.
            if (outputImages.filterNotNull().isEmpty() && viewModel.faces.isNotEmpty()) {
                // Only faces were returned: enhance them in the background
                viewModel.faceEnhanceJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                    EnhanceFacesCoroutine(viewModel, mapOf(0 to 0))()
                }
            } else {
                viewModel.enhancedImageFlow.emit(viewModel.outputPath)
            }
        }

        if ((success.data.additionalFaces ?: emptyList()).isNotEmpty()) {
            val numOfModels = success.data.numOfModels ?: 0
            val enhancedPath = viewModel.outputPath ?: ""
            val response = viewModel.faces
            val scale = viewModel.scaleFactor

            // Crop a thumbnail for every detected face from the enhanced image
            val faceItems = ArrayList<Face>()
            val enhancedBitmap = viewModel.bitmapSaver.decodeBitmap(enhancedPath)
            for (face in response) {
                val faceId = face.faceId
                // Faces without an id get no thumbnail, so faceItems can be shorter than faces.
                if (faceId != null) {
                    val box = face.box?.filterNotNull() ?: emptyList()
                    // Box values are multiplied by scale because the enhanced bitmap was enlarged
                    // by scaleFactor; the first two are used as x and y, the last two as width and
                    // height, so box 10,20,50,60 at scale 2 crops 100x120 pixels starting at
                    // 20,40.
                    val cropped = Bitmap.createBitmap(
                        enhancedBitmap,
                        box[0] * scale,
                        box[1] * scale,
                        box[2] * scale,
                        box[3] * scale,
                    )
                    val thumbnail = Bitmap.createScaledBitmap(
                        cropped,
                        IxveLioApplication.getAppContext().resources
                            .getDimensionPixelSize(R.dimen.additional_face_size),
                        IxveLioApplication.getAppContext().resources
                            .getDimensionPixelSize(R.dimen.additional_face_size),
                        true,
                    )
                    // The flag is true when the face has a non-empty faces list of its own.
                    faceItems.add(Face(faceId, thumbnail, !face.faces.isNullOrEmpty()))
                }
            }
            enhancedBitmap.recycle()

            viewModel.additionalFacesFlow.tryEmit(AdditionalFaceState(numOfModels, faceItems))
            // runBlocking holds the current thread until AdditionalFacesCoroutine returns, so the
            // loader stays up until then.
            runBlocking { AdditionalFacesCoroutine(viewModel)() }
            viewModel.eventFlow.tryEmit(HideLoading)
            viewModel.progressChannel.send(EnhanceProgress.IDLE)
        } else {
            viewModel.eventFlow.tryEmit(HideLoading)
            // FIRST_RESULT is sent only once, before the flag is set; the face branch above
            // neither sends it nor sets the flag.
            if (!viewModel.hasShownFirstResult) {
                viewModel.progressChannel.send(EnhanceProgress.FIRST_RESULT)
            }
            viewModel.progressChannel.send(EnhanceProgress.IDLE)
            viewModel.hasShownFirstResult = true
        }

        viewModel.loadingFlow.emit(false)
        viewModel.isEnhanced = true
        viewModel.publishResult()
    }
}
