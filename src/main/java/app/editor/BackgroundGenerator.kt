/*
 * Generates a new background from an in-memory bitmap using the steps inherited from
 * AbstractBackgroundGeneration. generateFromBitmap saves the bitmap to get a URI. It then passes
 * that URI with the bitmap's width and height to generateBackground and runs enhanceImage on the
 * result's path.
 */
package app.editor

import android.net.Uri

import android.content.Context
import android.graphics.Bitmap
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.AbstractBackgroundGeneration
import app.billing.BitmapSaver
import api.integrity.ApiService

class BackgroundGenerator(
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService
) : AbstractBackgroundGeneration(bitmapSaver, subscriptionRepository, context, apiService) {

    suspend fun generateFromBitmap(
        taskId: String,
        aspectRatio: AspectRatio,
        inputBitmap: Bitmap
    ): Uri? {
        // The saved copy gives generateBackground a URI to work from. If saving fails, the method
        // returns null without generating.
        val inputUri = bitmapSaver.saveBitmap(sourceBitmap = inputBitmap)
            ?: return null
        // The width and height come from the original bitmap, not from the saved file.
        val image = generateBackground(
            taskId,
            aspectRatio,
            inputUri,
            inputBitmap.width,
            inputBitmap.height,
            null
        ) ?: return null
        // A result with no path still reaches enhanceImage, as an empty string.
        return enhanceImage(image.path ?: "")
    }
}
