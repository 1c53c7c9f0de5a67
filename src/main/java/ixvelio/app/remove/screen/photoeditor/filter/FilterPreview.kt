package ixvelio.app.remove.screen.photoeditor.filter

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage

/**
 * Renders filter thumbnails of one small copy of the photo. [imageProcessor] is GPUImage, made on
 * first use; where the device has no OpenGL ES 2 it cannot be made, and the thumbnails are drawn on
 * the CPU from [inputBitmap] instead.
 */
class FilterPreview(context: Context) {

    private val appContext = context.applicationContext ?: context

    @JvmField
    val imageProcessor: Lazy<GPUImage> = lazy { GPUImage(appContext) }

    /** The photo the thumbnails are drawn from. */
    @JvmField
    var inputBitmap: Bitmap? = null

    /** Where the input goes to be rendered: the GPU image when there is one. */
    val queue: FilterPreview get() = this

    /** Hands [bitmap] to the GPU renderer; [recycle] lets it free the bitmap once uploaded. */
    fun setImageBitmap(bitmap: Bitmap, recycle: Boolean) {
        inputBitmap = bitmap
        try {
            imageProcessor.value.setImage(if (recycle) bitmap else bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
        } catch (e: Exception) {
            // No GPU renderer here: thumbnails come from FilterRenderer.
        } catch (e: LinkageError) {
            // Same, where the GL classes have no native side.
        }
    }

    /** Starts from the plain image again, without a filter. */
    fun refresh() {
        if (imageProcessor.isInitialized()) {
            runCatching { imageProcessor.value.setFilter(jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter()) }
        }
    }

    /** Frees the image; the next round of thumbnails brings its own. */
    fun release() {
        inputBitmap = null
        if (imageProcessor.isInitialized()) {
            runCatching { imageProcessor.value.deleteImage() }
        }
    }
}
