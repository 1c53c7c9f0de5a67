package app.remove.process

import android.graphics.Bitmap
import android.graphics.Rect
import app.billing.BitmapEditor

/** Loads the bitmap saved at filePath (null when it can't be read), off the main thread. */
suspend fun BitmapEditor.processFile(filePath: String): Bitmap? = processFile(filePath) as Bitmap?

/**
 * Puts a new picture and mask into the shared state, keeping the original files. With isAddCutout
 * the editor takes it as a crop of the current cut-out (recorded in its history).
 */
fun RemoveBackgroundViewModel.setBitmaps(
    initialBitmap: Bitmap,
    initialBitmapPath: String,
    maskBitmap: Bitmap,
    maskBitmapPath: String,
    cropRect: Rect?,
    isAddCutout: Boolean,
) = RemoveBackgroundViewModel.`setBitmaps$default`(
    this, initialBitmap, initialBitmapPath, maskBitmap, maskBitmapPath, cropRect, false, isAddCutout, 32,
)
