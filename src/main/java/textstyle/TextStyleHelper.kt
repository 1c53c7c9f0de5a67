package textstyle

import android.widget.TextView
import fonts.FontHelper
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/** Shows a text view in a text layer's font and style. */
object TextStyleHelper {
    @JvmStatic
    fun applyStyle(view: TextView, font: TextItem.TextFont?, style: Int) {
        FontHelper.applyFont(view, font, style)
    }
}
