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
}
