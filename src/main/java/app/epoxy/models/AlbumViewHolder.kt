package app.epoxy.models

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lifecycle.BindingHolder
import ixvelio.app.remove.R

class AlbumViewHolder : BindingHolder() {
    /**
     * The property name differs from the layout id: tvTitle binds R.id.tvName.
     */
    val tvTitle by bindView<TextView>(R.id.tvName)
    val ivThumbnail by bindView<ImageView>(R.id.ivThumbnail)
    val tvCount by bindView<TextView>(R.id.tvCount)
    val root by bindView<ConstraintLayout>(R.id.rootLayout)

    // The same views as delegates with their properties, for the Java models.
    @JvmField val title = bindView<TextView>(R.id.tvName)
    @JvmField val thumbnail = bindView<ImageView>(R.id.ivThumbnail)
    @JvmField val count = bindView<TextView>(R.id.tvCount)
    @JvmField val rootView = bindView<ConstraintLayout>(R.id.rootLayout)

    companion object {
        /** The properties the Java models read title, thumbnail, count and root with, in that order. */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<*>> =
            arrayOf(AlbumViewHolder::tvTitle, AlbumViewHolder::ivThumbnail, AlbumViewHolder::tvCount, AlbumViewHolder::root)
    }
}
