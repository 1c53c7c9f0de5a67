package fonts

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/** Sets a text view in a text layer's font. */
object FontHelper {

    /** The typeface of font drawn in style; the system font when the font is missing. */
    @JvmStatic
    fun typeface(view: TextView, font: TextItem.TextFont?, style: Int): Typeface {
        val base = font?.fontResId?.takeIf { it != 0 }?.let {
            try {
                ResourcesCompat.getFont(view.context, it)
            } catch (e: Exception) {
                null
            }
        }
        return Typeface.create(base ?: Typeface.DEFAULT, style)
    }

    @JvmStatic
    fun applyFont(view: TextView, font: TextItem.TextFont?, style: Int) {
        view.typeface = typeface(view, font, style)
    }
}
