/*
 * Epoxy model for an adjust menu entry whose view is built in code as a vertical LinearLayout
 * holding an icon and a title. Chained setters store the icon, the title, the selected flag and
 * the click handler. bind colours both children blue when selected and ink500 otherwise.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.media.dpToPx
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R

/** One adjustment of the adjust menu: its icon and title, highlighted when selected. */
class AdjustItemModel : EpoxyModel<LinearLayout>() {
    private var iconRes: Int = 0
    private var title: String = ""
    private var selected: Boolean = false
    /**
     * Left out of equals and hashCode, so a new handler alone does not make the model differ.
     */
    private var clickListener: ((View) -> Unit)? = null

    override fun id(id: CharSequence?): AdjustItemModel {
        super.id(id)
        return this
    }

    fun item(iconRes: Int): AdjustItemModel {
        this.iconRes = iconRes
        return this
    }

    fun title(title: String): AdjustItemModel {
        this.title = title
        return this
    }

    fun selected(selected: Boolean): AdjustItemModel {
        this.selected = selected
        return this
    }

    fun clickListener(listener: (View) -> Unit): AdjustItemModel {
        clickListener = listener
        return this
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** 0 lets Epoxy give the model class a view type of its own. */
    override fun getViewType(): Int = 0

    override fun buildView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setPadding(dpToPx(8f), dpToPx(4f), dpToPx(8f), dpToPx(4f))
        // The icon is added first and the title second; bind finds them by these indexes, 0 and 1.
        addView(ImageView(context), LinearLayout.LayoutParams(dpToPx(32f), dpToPx(32f)))
        addView(TextView(context))
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: LinearLayout) {
        // One colour feeds both the icon tint and the text, so the two always match.
        val color = ContextCompat.getColor(view.context, if (selected) R.color.blue else R.color.ink500)
        (view.getChildAt(0) as ImageView).apply {
            setImageResource(iconRes)
            imageTintList = ColorStateList.valueOf(color)
        }
        (view.getChildAt(1) as TextView).apply {
            text = title
            setTextColor(color)
        }
        view.isSelected = selected
        // The lambda reads clickListener when a click happens, so a null handler makes clicks do
        // nothing.
        view.setOnClickListener { v -> clickListener?.invoke(v) }
    }

    override fun unbind(view: LinearLayout) {
        // Clears the handler so a reused view does not call this model's listener.
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is AdjustItemModel && super.equals(other) && iconRes == other.iconRes && title == other.title &&
            selected == other.selected

    /**
     * Mixes the same three fields that equals compares, so equal models hash equally.
     */
    override fun hashCode(): Int = ((super.hashCode() * 31 + iconRes) * 31 + title.hashCode()) * 31 + if (selected) 1 else 0
}
