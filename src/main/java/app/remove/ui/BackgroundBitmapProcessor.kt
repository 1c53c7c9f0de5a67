/*
 * Runs processBitmapBlock on the Default dispatcher, so the bitmap work leaves the caller's
 * thread.
 */
package app.remove.ui

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BackgroundBitmapProcessor {

    suspend fun processBitmap(bitmap: Bitmap, i: Int): Bitmap = withContext(Dispatchers.Default) {
        processBitmapBlock(bitmap, i)
    }
}
