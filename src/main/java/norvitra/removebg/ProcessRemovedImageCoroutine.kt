/*
 * Turns a background-removal response into the saved result image. The decoded output is first
 * shown as a finished preview. When two-element middleTop and middleBottom points are present, it
 * is redrawn through a Matrix onto a canvas with the template's aspect ratio. It is then saved as
 * PNG, and either its Uri is published or SaveFailure is posted.
 */
package norvitra.removebg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import app.core2.ColorUtils
import app.data.CoroutineScopeProvider
import app.geometry.FaceGeometry
import app.graphics.SizeUtils
import app.lifecycle.AppPrefs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.NorviTraResponse
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

class ProcessRemovedImageCoroutine(
    private val response: NorviTraResponse,
    private val template: PassportTemplate,
    private val viewModel: RemoveBackgroundViewModel
) {
    suspend fun run() {
        // A null decode posts SaveFailure and ends run before any preview.
        var resultBitmap = ColorUtils.decodeBitmap(response.outputImage) ?: return viewModel.postError(SaveFailure)


        // True marks a processed result; case 0 of RemoveBackgroundClickHandler unpacks a Pair of
        // this shape.
        viewModel.previewState.update { Pair(resultBitmap, true) }

        // orEmpty counts null as size 0, so missing points skip the reframing and the decoded
        // bitmap is saved as is; the !! reads below rely on this check.
        if (response.middleTop.orEmpty().size == 2 && response.middleBottom.orEmpty().size == 2) {
            val targetAspectRatio = template.exportWidth.toFloat() / template.exportHeight
            val maxDimension = if (AppPrefs.checkAndRunFallback()) {
                CoroutineScopeProvider.getConfig().premiumDimension
            } else {
                CoroutineScopeProvider.getConfig().freeDimension
            }
            // Each side is capped before fitting, e.g. a 3000x4000 output with a 2000 limit is
            // passed as 2000x2000.
            val sizeAfterScale = SizeUtils.fitAspectRatio(
                targetAspectRatio,
                resultBitmap.width.coerceAtMost(maxDimension),
                resultBitmap.height.coerceAtMost(maxDimension)
            )

            // Scale so the distance between the middle top and middle bottom points fills the template's face height
            val faceHeight = template.faceHeightRatio * sizeAfterScale.height
            // E.g. faceHeightRatio 0.5 on a 1000-pixel height gives 500; points at y 200 and 450
            // are 250 apart, giving a scale of 2.
            val scaleFactor = faceHeight / (response.middleBottom!![1] - response.middleTop!![1])

            val matrix = Matrix()

            val dx = sizeAfterScale.width / 2f - resultBitmap.width / 2f
            val dy = sizeAfterScale.height / 2f - resultBitmap.height / 2f
            matrix.postTranslate(dx, dy)

            val pivotX = sizeAfterScale.width / 2f
            val pivotY = sizeAfterScale.height / 2f
            matrix.postScale(
                scaleFactor,
                scaleFactor,
                pivotX,
                pivotY
            )

            // Adding dx and dy puts the points' midpoint into the same space as the matrix after
            // its first translation.
            val noseX = (response.middleBottom!![0] + response.middleTop!![0]) / 2f + dx
            val noseY = (response.middleBottom!![1] + response.middleTop!![1]) / 2f + dy

            val noseXAfter = FaceGeometry.scaleAroundCenter(noseX, pivotX, scaleFactor, pivotX)
            val noseYAfter = FaceGeometry.scaleAroundCenter(noseY, pivotY, scaleFactor, pivotY)

            val moveX = pivotX - noseXAfter
            // The midpoint goes to the top margin plus half the face height: ratios 0.1 and 0.5 on
            // a 1000-pixel height give 100 + 250 = 350.
            val moveY =
                (template.headToTopRatio * sizeAfterScale.height) + (template.faceHeightRatio * sizeAfterScale.height / 2) - noseYAfter

            matrix.postTranslate(
                moveX,
                moveY
            )

            try {
                val createdBitmap = Bitmap.createBitmap(
                    sizeAfterScale.width,
                    sizeAfterScale.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(createdBitmap)
                canvas.drawBitmap(
                    resultBitmap,
                    matrix,
                    null
                )
                resultBitmap = createdBitmap
            } catch (e: OutOfMemoryError) {
                // Rethrows with the target size in the message, replacing the original error.
                val exception = OutOfMemoryError("width: ${sizeAfterScale.width}, height: ${sizeAfterScale.height}")
                throw exception
            }
        }


        // PNG can store the bitmap's alpha channel.
        val savedUri = viewModel.bitmapSaver.saveBitmap(resultBitmap, format = Bitmap.CompressFormat.PNG)
        if (savedUri != null) {
            delay(150)
            viewModel.removedImageState.update { NorviTraRemovedImageData(savedUri) }
        } else {
            viewModel.postError(SaveFailure)
        }

    }
}
