package app.ixvivel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lut.AlignmentFactory
import lut.LutApplier
import lut.LutImage
import lut.PixelFlagsFactory

/**
 * Applies LUT filters (a look-up picture per filter) to a photo, remembering the last photo, LUT
 * and result so that moving the strength slider does not read the files again.
 */
class PanelBinding(context: Context) {

    private val appContext = context.applicationContext ?: context

    private var cache: LutCache? = null

    /**
     * The photo at [bitmapUri] with the LUT at [lutUri] applied at [intensity] (0..1), or null when
     * either cannot be read.
     */
    suspend fun applyLut(bitmapUri: Uri?, lutUri: Uri?, intensity: Float): Bitmap? = withContext(Dispatchers.Default) {
        if (bitmapUri == null || lutUri == null) return@withContext null
        val cached = cache
        val bitmap = if (cached != null && cached.bitmapUri == bitmapUri) cached.bitmap else decode(bitmapUri)
        val lutBitmap = if (cached != null && cached.lutUri == lutUri) cached.lutBitmap else decode(lutUri)
        if (bitmap == null || lutBitmap == null) return@withContext null
        val result = apply(bitmap, lutBitmap, intensity)
        cache = LutCache(bitmapUri, bitmap, lutUri, lutBitmap, result)
        result
    }

    private fun decode(uri: Uri): Bitmap? = try {
        appContext.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        uri.path?.let { BitmapFactory.decodeFile(it) }
    }

    private fun apply(bitmap: Bitmap, lutBitmap: Bitmap, intensity: Float): Bitmap {
        val lutPixels = IntArray(lutBitmap.width * lutBitmap.height)
        lutBitmap.getPixels(lutPixels, 0, lutBitmap.width, 0, 0, lutBitmap.width, lutBitmap.height)
        val alignment = if (lutBitmap.width == lutBitmap.height) AlignmentFactory.SQUARE else AlignmentFactory.HORIZONTAL
        val lut = LutImage(lutBitmap.width, lutBitmap.height, lutPixels, PixelFlagsFactory.GUESS_AXES, alignment)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        LutApplier.apply(pixels, lut, intensity)
        return Bitmap.createBitmap(pixels, bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    }
}
