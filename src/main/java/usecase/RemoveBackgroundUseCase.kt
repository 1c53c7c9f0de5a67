package usecase

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import api.integrity.ApiService
import api.integrity.safeApiCall
import app.billing.BitmapSaver
import app.melvovan.ImageParts
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import java.io.File
import utils.toBitmap

/**
 * Cuts the main object out of a picture: the picture goes to the background removal service,
 * whose mask is applied to it. The result holds the picture, the mask, the cut-out, and the
 * object and its mask cropped to the object's box, all saved as files.
 */
class RemoveBackgroundUseCase(
    private val apiService: ApiService,
    private val bitmapSaver: BitmapSaver,
) {
    /** The cut-out of uri, or the service's error. */
    suspend operator fun invoke(uri: Uri): CustomResult<RemovedImageData> {
        val origin = bitmapSaver.loadBitmap(uri)
            ?: return failure("The picture can't be read")
        val originUri = bitmapSaver.saveBitmap(sourceBitmap = origin)
            ?: return failure("The picture can't be saved")
        val part = ImageParts.of(File(originUri.path ?: originUri.toString()), "input_image")
        val result = safeApiCall { apiService.removeBackground(part) }
        if (result !is CustomResult.Success) {
            return result as? CustomResult.Error ?: failure("No answer")
        }
        val response = result.data as RemoveBackgroundResponse
        val maskData = response.outputImage ?: return failure("No mask")
        val mask = Bitmap.createScaledBitmap(maskData.toBitmap(), origin.width, origin.height, true)
        return cutOut(origin, originUri, mask, response.box)
    }

    /**
     * The cut-out of uri by a mask of its own (maskUri, light where the object is), as the cut-out
     * editor refines it; no call to the service.
     */
    suspend operator fun invoke(uri: Uri, maskUri: Uri): CustomResult<RemovedImageData> {
        val origin = bitmapSaver.loadBitmap(uri)
            ?: return failure("The picture can't be read")
        val maskBitmap = bitmapSaver.loadBitmap(maskUri)
            ?: return failure("The mask can't be read")
        val originUri = bitmapSaver.saveBitmap(sourceBitmap = origin)
            ?: return failure("The picture can't be saved")
        val mask = Bitmap.createScaledBitmap(maskBitmap, origin.width, origin.height, true)
        return cutOut(origin, originUri, mask, null)
    }

    /** The picture cut by mask, and its object's box (boxHint, else the mask's bounds), saved. */
    private fun cutOut(origin: Bitmap, originUri: Uri, mask: Bitmap, boxHint: List<Int>?): CustomResult<RemovedImageData> {
        val cutout = applyMask(origin, mask)
        val box = objectBox(boxHint, mask)
            ?: return failure("No object found")
        val objectBitmap = Bitmap.createBitmap(cutout, box.left, box.top, box.width(), box.height())
        val objectMask = Bitmap.createBitmap(mask, box.left, box.top, box.width(), box.height())
        val png = Bitmap.CompressFormat.PNG
        return CustomResult.Success(
            RemovedImageData(
                originUri = originUri,
                maskUri = bitmapSaver.saveBitmap(sourceBitmap = mask, compressFormat = png) ?: Uri.EMPTY,
                rmbgUri = bitmapSaver.saveBitmap(sourceBitmap = cutout, compressFormat = png) ?: Uri.EMPTY,
                objecturi = bitmapSaver.saveBitmap(sourceBitmap = objectBitmap, compressFormat = png) ?: Uri.EMPTY,
                objectMaskUri = bitmapSaver.saveBitmap(sourceBitmap = objectMask, compressFormat = png) ?: Uri.EMPTY,
                originBox = Rect(0, 0, origin.width, origin.height),
                objectBox = box,
            )
        )
    }

    private fun failure(message: String) = CustomResult.Error(errorCode = 1400, exception = IllegalStateException(message))

    /** origin where the mask is light, transparent where it is dark. */
    private fun applyMask(origin: Bitmap, mask: Bitmap): Bitmap {
        val alpha = mask.copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(alpha.width * alpha.height)
        alpha.getPixels(pixels, 0, alpha.width, 0, 0, alpha.width, alpha.height)
        for (i in pixels.indices) {
            val p = pixels[i]
            // A grey mask carries the alpha in its brightness; a mask with alpha keeps its own.
            val level = if (Color.alpha(p) < 255) Color.alpha(p) else Color.red(p)
            pixels[i] = Color.argb(level, 0, 0, 0)
        }
        alpha.setPixels(pixels, 0, alpha.width, 0, 0, alpha.width, alpha.height)
        val out = Bitmap.createBitmap(origin.width, origin.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawBitmap(origin, 0f, 0f, null)
        canvas.drawBitmap(alpha, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
        return out
    }

    /** The service's box (left, top, right, bottom) inside the picture, else the mask's bounds. */
    private fun objectBox(box: List<Int>?, mask: Bitmap): Rect? {
        if (box != null && box.size >= 4) {
            val rect = Rect(box[0], box[1], box[2], box[3])
            if (rect.intersect(0, 0, mask.width, mask.height) && rect.width() > 0 && rect.height() > 0) return rect
        }
        var left = mask.width
        var top = mask.height
        var right = -1
        var bottom = -1
        val row = IntArray(mask.width)
        for (y in 0 until mask.height) {
            mask.getPixels(row, 0, mask.width, 0, y, mask.width, 1)
            for (x in row.indices) {
                val p = row[x]
                val level = if (Color.alpha(p) < 255) Color.alpha(p) else Color.red(p)
                if (level > 16) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }
        return if (right < left || bottom < top) null else Rect(left, top, right + 1, bottom + 1)
    }
}
