package thumbnail

import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import coil.load
import extensions.parseColor

/** Shows a layer's thumbnail: its picture when it has one, else its colour. */
object ThumbnailBinder {
    @JvmStatic
    fun bind(view: ImageView, color: String?, uri: Uri?) {
        if (uri != null) {
            view.setBackgroundColor(Color.TRANSPARENT)
            view.load(uri)
        } else {
            view.setImageDrawable(null)
            view.setBackgroundColor(if (color != null) color.parseColor() else Color.TRANSPARENT)
        }
    }
}
