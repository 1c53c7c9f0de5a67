/*
 * Runs the two server image calls of the background generation screens and turns their results
 * into saved local images. enhanceImage uploads one file and saves the first returned image as
 * PNG. generateBackground maps the template and mask sizes into output pixels, rescales the image
 * and mask to that area, uploads both and wraps the saved result in an Image. Both methods pass
 * CustomResult.Error to handleError and give null on failure.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import api.integrity.ApiService
import app.editor3.BaseViewModel
import app.billing.BitmapSaver
import app.data.CoroutineScopeProvider
import java.io.File
import okhttp3.MultipartBody
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceImageResponse
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationResponse
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Image
import api.integrity.safeApiCall
import utils.toBitmap

abstract class AbstractBackgroundGeneration(
	bitmapSaver: BitmapSaver,
	repository: SubscriptionRepository,
	context: Context,
	apiService: ApiService
) : BaseViewModel(bitmapSaver, repository, context, apiService) {

	suspend fun enhanceImage(path: String?): Uri? {
		// A null path returns null before any request is made, and no error is reported.
		val file = File(path ?: return null)
		val body = app.melvovan.ImageParts.of(file, "input_image")
		val zoomFactor = MultipartBody.Part.createFormData("zoom_factor", "4")
		val result = safeApiCall { apiService.executeGeneration(body, zoomFactor) }
		var uri: Uri? = null
		if (result is CustomResult.Success) {
			val enhanceResponse = result.data as EnhanceImageResponse
			// Only the first output image is used; a missing or empty list, or a result that is
			// neither Success nor Error, leaves uri null.
			val image = enhanceResponse.outputImages?.firstOrNull()
			if (image != null) {
				val bitmap = image.toBitmap()
				uri = bitmapSaver.saveBitmap(
					sourceBitmap = bitmap,
					compressFormat = Bitmap.CompressFormat.PNG,
				)
			}
		} else if (result is CustomResult.Error) {
			handleError(result)
		}
		return uri
	}

	suspend fun generateBackground(
		prompt: String,
		templateSize: AspectRatio,
		image: Uri?,
		maskWidth: Int,
		maskHeight: Int,
		mask: Uri?,
	): Image? {
		// This early return skips finishGeneration, as do the failed scales below, so the loading
		// is not cleared on them.
		image ?: return null
		val generatedHeight: Int = 1023
		// For example, with a 1000x1000 template, 1023 / (1 + 1) = 511.5, so the width is 511,
		// scaledWidth is 511 and scale is 0.511.
		val generatedWidth: Int =
			(generatedHeight / ((templateSize.height.toFloat() / templateSize.width) + 1)).toInt()
		val scaledWidth = generatedWidth.toFloat() / templateSize.width * templateSize.height
		val scale = generatedWidth.toFloat() / templateSize.width
		// With a 600x400 mask, (1000 - 600) / 2 is integer 200, and times 0.511 that gives left
		// 102 and top 153; right and bottom are the mask size in output pixels, 306 and 204.
		val left = ((templateSize.width - maskWidth) / 2 * scale).toInt()
		val top = ((templateSize.height - maskHeight) / 2 * scale).toInt()
		val right = (maskWidth * scale).toInt()
		val bottom = (maskHeight * scale).toInt()
		// Without a mask, the image itself is sent as the mask.
		val mImage = mask ?: image
		val scaledImage = scaleImage(image, right, bottom) ?: return null
		val imagePart = app.melvovan.ImageParts.of(File(scaledImage.toString()), "input_image")
		val scaledMask = scaleImage(mImage, right, bottom) ?: return null
		val maskPart = app.melvovan.ImageParts.of(File(scaledMask.toString()), "input_mask")
		val result = safeApiCall {
			apiService.executeCrop(
				image = imagePart,
				prompt = prompt,
				left = left,
				top = top,
				right = right,
				bottom = bottom,
				width = generatedWidth,
				height = scaledWidth.toInt(),
				mask = maskPart
			)
		}
		var generatedImage: Image? = null
		if (result is CustomResult.Success) {
			val outputImage = (result.data as BackgroundGenerationResponse).outputImage
			if (outputImage != null) {
				val bitmap = outputImage.toBitmap()
				val imageUri = bitmapSaver.saveBitmap(sourceBitmap = bitmap)
				val size = CoroutineScopeProvider.fitSize(
					realRatio = bitmap.width.toFloat() / bitmap.height,
					width = templateSize.width,
					height = templateSize.height,
				)
				generatedImage = Image(
					path = imageUri.toString(),
					width = size.width,
					height = size.height,
				)
			}
		} else if (result is CustomResult.Error) {
			handleError(result)
		}
		// This is reached after success and error alike.
		finishGeneration()
		return generatedImage
	}

	/** A generation ended, well or not: the loading shown for it goes. */
	open fun finishGeneration() {
		hideLoading()
		(this as? BackgroundGenerationViewModel)?.updateState(BackgroundGenerationUpdates.ON_GENERATION_FINISHED)
	}

	/**
	 * Resizes the image to exactly width by height without filtering and saves it as a new PNG; a
	 * bitmap that cannot be loaded gives null, and Android throws if either size is below 1.
	 */
	suspend fun scaleImage(uri: Uri, width: Int, height: Int): Uri? {
		val bitmap = bitmapSaver.loadBitmap(uri) ?: return null
		val inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
		return bitmapSaver.saveBitmap(
			sourceBitmap = inputBitmap,
			compressFormat = Bitmap.CompressFormat.PNG,
		)
	}
}
