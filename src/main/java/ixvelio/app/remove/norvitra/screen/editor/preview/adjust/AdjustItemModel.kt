/*
 * Epoxy model for one adjust-menu entry. The chained setters fill four fields, buildView builds
 * the view tree once, and bind writes those fields into it by child index on every bind. equals
 * and hashCode cover the icon, title and selected flag but not the listener, so two models that
 * differ only in their listener count as equal.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyModelWithView

/** One entry of the passport preview's adjust menu: an icon over a title. */
class AdjustItemModel : EpoxyModelWithView<LinearLayout>() {
    @DrawableRes
    private var iconRes: Int = 0
    private var title: CharSequence = ""
    private var selected = false
    private var clickListener: View.OnClickListener? = null

    fun icon(@DrawableRes res: Int) = apply { iconRes = res }

    fun title(text: CharSequence) = apply { title = text }

    fun selected(isSelected: Boolean) = apply { selected = isSelected }

    fun clickListener(listener: View.OnClickListener?) = apply { clickListener = listener }

    override fun buildView(parent: ViewGroup): LinearLayout {
        val context = parent.context
        // 8 dp in pixels, truncated by toInt; at a density of 2.75 this is 22 px, used on every
        // side.
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            // bind depends on this order: index 0 is cast to ImageView and index 1 to TextView, so
            // adding or reordering children here breaks those casts.
            addView(ImageView(context))
            addView(TextView(context))
        }
    }

    override fun bind(view: LinearLayout) {
        (view.getChildAt(0) as ImageView).setImageResource(iconRes)
        (view.getChildAt(1) as TextView).text = title
        view.isSelected = selected
        // Unselected entries are drawn at 70% opacity.
        view.alpha = if (selected) 1f else 0.7f
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: LinearLayout) {
        // Drops the listener so a recycled view does not keep calling back into this model.
        view.setOnClickListener(null)
    }

    /**
     * The click listener is left out, so a change of only the listener does not make two models
     * differ.
     */
    override fun equals(other: Any?): Boolean =
        other is AdjustItemModel && other.iconRes == iconRes && other.title == title && other.selected == selected

    override fun hashCode(): Int = (iconRes * 31 + title.hashCode()) * 31 + selected.hashCode()
}
