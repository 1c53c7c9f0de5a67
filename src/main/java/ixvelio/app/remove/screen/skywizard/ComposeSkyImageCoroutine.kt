/*
 * Builds the final sky-replaced image from the current UI state. The edited photo is drawn first,
 * then an optional average-colour overlay tint, and on top the sky bitmap cut out by the mask. It
 * returns null when no background id, edit bitmap or mask is set, when the sky cannot be loaded,
 * or when drawing throws. The saved-image counter in preferences goes up on every call, even one
 * that then returns null.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.context.AppContextProvider
import ixvelio.app.remove.IxveLioApplication
import app.lifecycle.AppPrefs

internal class ComposeSkyImageCoroutine(
    private val viewModel: SkyWizardViewModel,
) {
    suspend operator fun invoke(): Bitmap? {
        val app = IxveLioApplication.instance

        // write key
        AppPrefs.putInt2(
            AppContextProvider.appContext(),
            AppPrefs.readInt(AppContextProvider.appContext(), "SAVED_SKY_WIZARD_IMAGE_COUNT") + 1,
            "SAVED_SKY_WIZARD_IMAGE_COUNT",
        )

        val id = viewModel.uiState.value.selectedItemId
        val originBitmap = viewModel.uiState.value.editBitmap
        val maskBitmap = viewModel.uiState.value.maskBitmap
        val skyAlpha = viewModel.uiState.value.skyAlpha
        val color = viewModel.uiState.value.averageColor
        val colorAlpha = viewModel.uiState.value.averageColorAlpha

        if (id == null) {
            return null
        }

        if (originBitmap == null) {
            return null
        }

        if (maskBitmap == null) {
            return null
        }

        // This runs before any loading or drawing, so the id is cleared even when the composition
        // below fails.
        viewModel.setSelectedBackgroundId(null)

        return try {
            val skyBitmap = loadSkyBitmap(viewModel.context, id) ?: return null
            val composePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            val resultBitmap = Bitmap.createBitmap(
                originBitmap.width,
                originBitmap.height,
                Bitmap.Config.ARGB_8888,
            )
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(originBitmap, 0f, 0f, composePaint)

            color?.let {
                val paint = composePaint.apply {
                    this.color = it
                    // colorAlpha is a percentage, so 50 gives (50 / 100f * 255).toInt() = 127.
                    this.alpha = (colorAlpha / 100f * 255).toInt()
                    style = Paint.Style.FILL
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
                }
                canvas.drawRect(0f, 0f, resultBitmap.width.toFloat(), resultBitmap.height.toFloat(), paint)
            }

            // The masked sky is built at the result's own width and height so that, drawn at the
            // origin, it lines up with the photo.
            canvas.drawBitmap(
                viewModel.composeMaskedBitmap(
                    backgroundBitmap = skyBitmap,
                    maskBitmap = maskBitmap,
                    maskAlpha = skyAlpha,
                    width = resultBitmap.width,
                    height = resultBitmap.height,
                ),
                0f,
                0f,
                null as Paint?,
            )

            resultBitmap
        } catch (e: Exception) {
            null
        }
    }
}
