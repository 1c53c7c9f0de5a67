package app.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.billing.AppConfig
import app.billing.BitmapSaver
import ixvelio.app.remove.network.model.LUTItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import java.io.File
import java.net.URL
import kotlin.math.cbrt
import kotlin.math.roundToInt

/**
 * Applies the filter LUTs of the editor preview. A LUT is a colour cube drawn as an image of
 * side x side cells (side = cube root of its pixel count), each cell a blue slice of side x side
 * red/green entries. LUT images are downloaded once and kept in the app's cache.
 */
class IxviVelRepository(
    private val context: Context,
    private val bitmapSaver: BitmapSaver,
) {
    private val cacheDir: File
        get() = File(context.cacheDir, "luts").also { it.mkdirs() }

    /**
     * The image at uri with the LUT applied at intensity percent (0 keeps the image, 100 is the
     * full filter); null when the image or the LUT cannot be read.
     */
    suspend fun loadBitmap(uri: Uri, lutItem: LUTItem, intensity: Float): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val source = BitmapSaver.decodeUri(uri, AppConfig.getSessionDimension()) ?: return@withContext null
            val lut = loadLut(lutItem) ?: return@withContext null
            applyLut(source, lut, (intensity / 100f).coerceIn(0f, 1f))
        } catch (e: Exception) {
            AppLogger.logError(e)
            null
        }
    }

    /** The LUT image of the item, from the cache or downloaded into it. */
    fun loadLut(lutItem: LUTItem): Bitmap? {
        val file = File(cacheDir, "lut_" + lutItem.id.hashCode().toString(16) + ".png")
        if (!file.exists() || file.length() == 0L) {
            val temp = File(file.path + ".part")
            URL(lutItem.lutUrl).openStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
            temp.renameTo(file)
        }
        return BitmapFactory.decodeFile(file.path)
    }

    /** Maps every pixel of source through the LUT and mixes the result in at strength. */
    fun applyLut(source: Bitmap, lut: Bitmap, strength: Float): Bitmap {
        val side = cbrt((lut.width * lut.height).toDouble()).roundToInt().coerceAtLeast(2)
        val columns = (lut.width / side).coerceAtLeast(1)
        val lutPixels = IntArray(lut.width * lut.height)
        lut.getPixels(lutPixels, 0, lut.width, 0, 0, lut.width, lut.height)
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val scale = (side - 1) / 255f
        for (i in pixels.indices) {
            val color = pixels[i]
            val a = color ushr 24
            val r = (color shr 16) and 0xFF
            val g = (color shr 8) and 0xFF
            val b = color and 0xFF
            val ri = (r * scale).roundToInt()
            val gi = (g * scale).roundToInt()
            val bi = (b * scale).roundToInt()
            val x = (bi % columns) * side + ri
            val y = (bi / columns) * side + gi
            val mapped = lutPixels[(y.coerceAtMost(lut.height - 1)) * lut.width + x.coerceAtMost(lut.width - 1)]
            val mr = (mapped shr 16) and 0xFF
            val mg = (mapped shr 8) and 0xFF
            val mb = mapped and 0xFF
            val nr = (r + (mr - r) * strength).roundToInt()
            val ng = (g + (mg - g) * strength).roundToInt()
            val nb = (b + (mb - b) * strength).roundToInt()
            pixels[i] = (a shl 24) or (nr shl 16) or (ng shl 8) or nb
        }
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }
}
