package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation

/**
 * Renders a template's thumbnail (its background, then its layers in order) width pixels wide
 * into file, then hands the file's Uri to callback on the main thread; null when nothing could be
 * drawn.
 */
class WebDialogHost(
    private val template: Template,
    private val view: View,
    private val width: Int,
    private val callback: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") cacheName: String,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rendered = runCatching { render(view.context) }.getOrNull()
        withContext(Dispatchers.Main) { callback.invoke(rendered) }
    }

    private suspend fun render(context: Context): Uri? {
        val canvasWidth = template.aspectRatio.width.coerceAtLeast(1)
        val canvasHeight = template.aspectRatio.height.coerceAtLeast(1)
        val outWidth = width.coerceIn(1, 2048)
        val scale = outWidth.toFloat() / canvasWidth
        val outHeight = (canvasHeight * scale).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = template.background
        canvas.drawColor(parseColor(background?.color) ?: Color.WHITE)
        background?.image?.let { image ->
            loadBitmap(context, image)?.let { drawn ->
                canvas.drawBitmap(drawn, null, android.graphics.RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), null)
            }
        }
        for (concept in template.concepts) drawConcept(context, canvas, concept, scale)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private suspend fun drawConcept(context: Context, canvas: Canvas, concept: Concept, scale: Float) {
        val position = concept.position
        canvas.save()
        canvas.translate(position.center.x * scale, position.center.y * scale)
        canvas.rotate(position.rotation360)
        canvas.scale(
            position.sclX * if (position.isFlipHorizontal == true) -1 else 1,
            position.sclY * if (position.isFlipVertical == true) -1 else 1,
        )
        val image = concept.image
        val text = concept.text
        if (image != null) {
            loadBitmap(context, image)?.let { drawn ->
                val w = (if (image.width > 0) image.width else drawn.width) * scale
                val h = (if (image.height > 0) image.height else drawn.height) * scale
                canvas.drawBitmap(drawn, null, android.graphics.RectF(-w / 2, -h / 2, w / 2, h / 2), null)
            }
        } else if (text != null && !text.content.isNullOrEmpty()) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = parseColor(text.foregroundColor) ?: Color.BLACK
                textSize = (text.fontSize ?: 48f) * scale
                textAlign = Paint.Align.CENTER
            }
            val content = if (text.allCaps == true) text.content.uppercase() else text.content
            val lines = content.split('\n')
            val lineHeight = paint.fontSpacing
            var y = -lineHeight * (lines.size - 1) / 2
            for (line in lines) {
                canvas.drawText(line, 0f, y, paint)
                y += lineHeight
            }
        }
        canvas.restore()
    }

    private suspend fun loadBitmap(context: Context, image: Image): Bitmap? {
        val path = image.path?.takeIf { it.isNotBlank() } ?: return null
        val request = ImageRequest.Builder(context).data(path).allowHardware(false).build()
        val result = context.imageLoader.execute(request) as? SuccessResult ?: return null
        return (result.drawable as? BitmapDrawable)?.bitmap
    }

    private fun parseColor(value: String?): Int? =
        value?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
