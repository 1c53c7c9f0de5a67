package app.epoxy.models

import android.widget.ImageView
import android.widget.TextView
import app.lifecycle.BindingHolder
import ixvelio.app.remove.R

class LabelCountViewHolder : BindingHolder() {
    val title by bindView<TextView>(R.id.tvLabel)
    /**
     * imageCount is the TextView with id tvCount.
     */
    val imageCount by bindView<TextView>(R.id.tvCount)
    val iconSuffix by bindView<ImageView>(R.id.ivSuffix)
}
