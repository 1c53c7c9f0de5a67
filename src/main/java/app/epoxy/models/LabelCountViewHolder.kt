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

    // The same views as delegates with their properties, for the Java models.
    @JvmField val label = bindView<TextView>(R.id.tvLabel)
    @JvmField val count = bindView<TextView>(R.id.tvCount)
    @JvmField val suffix = bindView<ImageView>(R.id.ivSuffix)

    companion object {
        /** The properties the Java models read label, count and suffix with, in that order. */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<*>> =
            arrayOf(LabelCountViewHolder::title, LabelCountViewHolder::imageCount, LabelCountViewHolder::iconSuffix)
    }
}
