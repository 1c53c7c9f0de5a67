package ixvelio.app.remove.melvovan.screen.editor.common

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import editor.menu.callbacks.EditorItem
import extensions.parseColor
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Text
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import melvovan.template.util.TemplateHelper
import java.util.Locale
import kotlin.math.max

/**
 * Turns the things the layer editor can insert (template concepts, graphics, stock photos, cut-out
 * photos) into layer items placed on a canvas of a given aspect ratio.
 */
object LayerItemFactory {

    /** A new layer takes half the canvas width and sits in its middle. */
    private const val INSERT_WIDTH_RATIO = 0.5f

    /** The transform of a layer of imageWidth x imageHeight canvas pixels placed at position. */
    @JvmStatic
    fun transformOf(position: Position, imageWidth: Int, imageHeight: Int, aspectRatio: AspectRatio): LayerTransformInfo {
        val flipX = if (position.isFlipHorizontal == true) -1f else 1f
        val flipY = if (position.isFlipVertical == true) -1f else 1f
        return LayerTransformInfo(
            rotation = position.rotation360,
            scaleX = position.sclX * flipX,
            scaleY = position.sclY * flipY,
            centerX = normalized(position.center.x, aspectRatio.width),
            centerY = normalized(position.center.y, aspectRatio.height),
            imageWidth = imageWidth,
            aspectWidth = aspectRatio.width,
            imageHeight = imageHeight,
        )
    }

    /** A centre is stored as a fraction of the canvas; a value past 1 is taken as canvas pixels. */
    private fun normalized(value: Float, size: Int): Float =
        if (value > 1.5f && size > 0) value / size else value

    /** A transform that centres a picture of width x height at half the canvas width. */
    @JvmStatic
    fun insertTransform(width: Int, height: Int, aspectRatio: AspectRatio): LayerTransformInfo {
        val targetWidth = max(1, (aspectRatio.width * INSERT_WIDTH_RATIO).toInt())
        val targetHeight = if (width > 0 && height > 0) targetWidth * height / width else targetWidth
        return LayerTransformInfo(imageWidth = targetWidth, aspectWidth = aspectRatio.width, imageHeight = targetHeight)
    }

    /** The url or path a template picture is loaded from. */
    @JvmStatic
    fun imageUri(image: Image): Uri? {
        val path = image.path ?: image.originPath ?: return null
        if (path.startsWith("/")) return Uri.fromFile(java.io.File(path))
        if (path.contains("://")) return Uri.parse(path)
        val url = TemplateHelper.buildTemplateUrl(image.width, image.height, path) ?: return null
        return Uri.parse(url)
    }

    /** A picture concept as an image layer, or null when it has no picture. */
    @JvmStatic
    fun imageItem(concept: Concept, aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem? {
        val image = concept.image ?: return null
        val uri = imageUri(image) ?: return null
        return EditorMenuImageItem(
            uri = uri,
            title = concept.label ?: "Image",
            layerId = layerId,
            transformInfo = transformOf(concept.position, image.width, image.height, aspectRatio),
            isReplaceable = concept.isReplaceable == true,
        )
    }

    /** A concept as a layer: its text when it has one, else its picture. */
    @JvmStatic
    fun layerItem(context: Context, concept: Concept, aspectRatio: AspectRatio, layerId: Int): EditorItem? {
        val text = concept.text ?: return imageItem(concept, aspectRatio, layerId)
        val textItem = textItem(context, concept.id ?: layerId.toString(), text)
        val width = text.width?.toInt()?.takeIf { it > 0 } ?: (aspectRatio.width * 0.8f).toInt()
        return EditorMenuTextItem(
            layerId = layerId,
            textItem = textItem,
            transformInfo = transformOf(concept.position, width, -1, aspectRatio),
        )
    }

    /**
     * A template text as a text item. The font is the bundled font named after the family and
     * variant ("oswald_regular"), or the family alone, or the system font in the variant's style.
     */
    @JvmStatic
    fun textItem(context: Context, id: String, text: Text): TextItem {
        val gravity = when (text.alignment) {
            "start", "left" -> Gravity.START
            "end", "right" -> Gravity.END
            else -> Gravity.CENTER
        }
        val variant = text.font?.variant?.lowercase(Locale.ROOT).orEmpty()
        val style = when (variant) {
            "italic" -> android.graphics.Typeface.ITALIC
            "bold", "semibold" -> android.graphics.Typeface.BOLD
            "bold_italic", "bolditalic" -> android.graphics.Typeface.BOLD_ITALIC
            else -> android.graphics.Typeface.NORMAL
        }
        val family = text.font?.familyName?.lowercase(Locale.ROOT)?.replace(Regex("[^a-z0-9]+"), "_")?.trim('_')
        val fontRes = family?.let { name ->
            listOf("${name}_${variant.replace(Regex("[^a-z0-9]+"), "_")}", "${name}_regular", name)
                .map { context.resources.getIdentifier(it, "font", context.packageName) }
                .firstOrNull { it != 0 }
        } ?: 0
        val allCaps = text.allCaps == true
        val content = text.content.orEmpty().let { if (allCaps) it.uppercase(Locale.ROOT) else it }
        return TextItem(
            id = id,
            text = content,
            textSize = text.fontSize ?: 16f,
            textColor = text.foregroundColor?.parseColor() ?: Color.BLACK,
            gravity = gravity,
            font = TextItem.TextFont(fontRes, style, text.font?.variant),
            letterSpacing = text.characterSpacing ?: 0.05f,
            lineHeight = text.lineSpacing ?: 1f,
            backgroundColor = text.backgroundColor?.parseColor() ?: Color.TRANSPARENT,
            allCaps = allCaps,
        )
    }

    /** A graphic as a new image layer in the middle of the canvas. */
    @JvmStatic
    fun fromShape(shape: ImageGraphicShape, aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem =
        EditorMenuImageItem(
            uri = Uri.parse(shape.lastPath ?: shape.path.orEmpty()),
            title = shape.category ?: "",
            layerId = layerId,
            transformInfo = insertTransform(shape.width, shape.height, aspectRatio),
            isGraphic = true,
        )

    /** A stock photo as a new image layer, or null when it has no url. */
    @JvmStatic
    fun fromStockPhoto(photo: StockPhotoItem, aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem? {
        val url = photo.url ?: return null
        return EditorMenuImageItem(
            uri = Uri.parse(url),
            title = photo.title ?: photo.user?.name ?: "",
            layerId = layerId,
            transformInfo = insertTransform(photo.width, photo.height, aspectRatio),
        )
    }

    /** A concept (a cut-out photo, say) as an image layer with a new transform, or null. */
    @JvmStatic
    fun fromConcept(concept: Concept, aspectRatio: AspectRatio, layerId: Int): EditorMenuImageItem? =
        imageItem(concept, aspectRatio, layerId)

    /**
     * A photo cut out by background removal as a concept: the cut-out picture, as big as its box
     * in the original photo relative to the canvas, centred where the object was.
     */
    @JvmStatic
    fun conceptOf(data: RemovedImageData, aspectRatio: AspectRatio): Concept {
        val box = data.objectBox
        val origin = data.originBox
        val originWidth = max(1, origin.width())
        val originHeight = max(1, origin.height())
        val width = max(1, (aspectRatio.width * box.width().toFloat() / originWidth).toInt())
        val height = max(1, (width * box.height().toFloat() / max(1, box.width())).toInt())
        return Concept(
            id = View.generateViewId().toString(),
            type = "image",
            image = Image(path = data.objecturi.toString(), width = width, height = height, originPath = data.originUri.toString()),
            position = Position(
                center = Position.Center(
                    (box.exactCenterX() - origin.left) / originWidth,
                    (box.exactCenterY() - origin.top) / originHeight,
                ),
            ),
            label = data.label,
        )
    }
}
