package app.ui.epoxy

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lifecycle.BindingHolder
import ixvelio.app.remove.R
import kotlin.reflect.KProperty

/** The album row (view_album_layout): its title, thumbnail, count and root. */
class AlbumHolder : BindingHolder() {
    @JvmField val title = bindView<TextView>(R.id.tvName)
    @JvmField val image = bindView<ImageView>(R.id.ivThumbnail)
    @JvmField val count = bindView<TextView>(R.id.tvCount)
    @JvmField val root = bindView<ConstraintLayout>(R.id.rootLayout)

    companion object {
        /** The properties the model reads title, image, count and root with, in that order. */
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(AlbumHolder::title, AlbumHolder::image, AlbumHolder::count, AlbumHolder::root)
    }
}

/** The "add a photo" cell (view_empty_image_layout). */
class EmptyImageHolder : BindingHolder() {
    @JvmField val container = bindView<LinearLayout>(R.id.vAddPhoto)

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(EmptyImageHolder::container)
    }
}

/** A section header (view_header_layout): title, image count and suffix icon. */
class HeaderHolder : BindingHolder() {
    @JvmField val titleView = bindView<TextView>(R.id.tvLabel)
    @JvmField val imageCountView = bindView<TextView>(R.id.tvCount)
    @JvmField val suffixImageView = bindView<ImageView>(R.id.ivSuffix)

    companion object {
        /** The properties the model reads title, image count and suffix with, in that order. */
        @JvmField
        val properties: Array<KProperty<*>> =
            arrayOf(HeaderHolder::titleView, HeaderHolder::imageCountView, HeaderHolder::suffixImageView)
    }
}
