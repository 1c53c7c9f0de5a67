package app.editor.preview

import android.graphics.Bitmap
import app.remove.ui.BitmapUtils

/**
 * Text or wires were found: mask is the mask the server returned (sent back with the erase
 * request) and maskBitmap the same mask decoded for the canvas.
 */
class TextResult(
    @JvmField val mask: String,
    @JvmField val maskBitmap: Bitmap?,
) : BitmapUtils() {
    override fun equals(other: Any?): Boolean = other is TextResult && other.mask == mask
    override fun hashCode(): Int = mask.hashCode()
    override fun toString(): String = "TextResult(mask=${mask.length} chars)"
}
