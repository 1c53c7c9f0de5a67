/*
 * Applies a TextStyleBuilder to a TextView in a fixed order: the text appearance first, then size
 * and colour, which always override it, then the optional fields.
 */
package textstyle

import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** Gives a TextView the look a TextStyleBuilder describes; unset fields leave the view's own. */
object TextStyleApplier {

    @JvmStatic
    fun applyStyle(textView: TextView, style: TextStyleBuilder) {
        style.textAppearance?.let { textView.setTextAppearance(it) }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize)
        textView.setTextColor(style.textColor)
        style.gravity?.let { textView.gravity = it }
        style.backgroundColor?.let { textView.setBackgroundColor(it) }
        style.typeface?.let { textView.setTypeface(textView.typeface, it) }
        style.paintFlag?.let { textView.paintFlags = textView.paintFlags or it }
        // With no typeface style, the view is reset to the default normal typeface, which undoes
        // any earlier style.
        if (style.typeface == null) {
            textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
        // Antialiasing is always added last.
        textView.paint.flags = textView.paint.flags or Paint.ANTI_ALIAS_FLAG
    }
}
