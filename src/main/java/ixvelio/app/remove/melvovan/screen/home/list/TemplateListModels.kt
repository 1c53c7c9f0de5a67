/*
 * Two hand-built Epoxy models with chainable setters. Each setter calls onMutation before changing
 * state, and bind copies that state onto the view. equals and hashCode decide whether Epoxy treats
 * a model as changed. The white cell compares only whether a click listener is present. The
 * category tab ignores its listener, so swapping only the listener does not count as a change.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.SquareTemplateItemView
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemViewModel

/** A template cell of the template grids (thumbnail, title, pro badge). */
typealias TemplateListItemModel = TemplateItemViewModel

/**
 * A template cell of the "template_white" section: a square thumbnail on a white card, without
 * the load-more hook.
 */
class TemplateWhiteEpoxyModel : EpoxyModel<SquareTemplateItemView>() {
    private var template: Template? = null
    private var clickListener: ((View) -> Unit)? = null

    /**
     * onMutation lets Epoxy reject changes to a model after it has been added to a controller, so
     * it must run before the field is written.
     */
    fun template(template: Template): TemplateWhiteEpoxyModel {
        onMutation()
        this.template = template
        return this
    }

    fun clickListener(listener: ((View) -> Unit)?): TemplateWhiteEpoxyModel {
        onMutation()
        clickListener = listener
        return this
    }

    /**
     * Overridden only to return this type, so id(...) can be chained with the other setters.
     */
    override fun id(id: CharSequence?): TemplateWhiteEpoxyModel {
        super.id(id)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): TemplateWhiteEpoxyModel {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    /**
     * No layout resource; buildView creates the view in code.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View =
        SquareTemplateItemView(parent.context, null).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundColor(Color.WHITE)
        }

    override fun bind(view: SquareTemplateItemView) {
        val listener = clickListener
        // Wraps the Kotlin function in an OnClickListener. With no listener, the view gets null
        // and the cell is not clickable through this model.
        view.clickListener = if (listener == null) null else View.OnClickListener { listener(it) }
        // Set on every bind, so no earlier load-more hook or grid column value stays on the view.
        view.loadMore = null
        view.gridCol = ""
        // Without a template, the view keeps whatever item it showed before.
        template?.let {
            view.item = it
            view.bindData()
        }
    }

    /**
     * Drops the listener so an unbound view no longer calls back into this model.
     */
    override fun unbind(view: SquareTemplateItemView) {
        view.clickListener = null
    }

    /**
     * Listeners are compared only as set or not set, because two lambdas are never equal.
     */
    override fun equals(other: Any?): Boolean =
        other is TemplateWhiteEpoxyModel && super.equals(other) && template == other.template &&
            (clickListener == null) == (other.clickListener == null)

    /**
     * Hashes the same fields equals compares, listener as present or absent.
     */
    override fun hashCode(): Int = (super.hashCode() * 31 + (template?.hashCode() ?: 0)) * 31 + if (clickListener != null) 1 else 0
}

/** A category tab of the template list: its title, bold and dark while selected. */
class TemplateCategoryItemViewModel : EpoxyModel<TextView>() {
    private var title: String = ""
    private var selected: Boolean = false
    private var clickListener: OnModelClickListener<TemplateCategoryItemViewModel, TextView>? = null

    fun title(title: String): TemplateCategoryItemViewModel {
        onMutation()
        this.title = title
        return this
    }

    fun itemSelected(selected: Boolean): TemplateCategoryItemViewModel {
        onMutation()
        this.selected = selected
        return this
    }

    fun clickListener(listener: OnModelClickListener<TemplateCategoryItemViewModel, TextView>?): TemplateCategoryItemViewModel {
        onMutation()
        clickListener = listener
        return this
    }

    override fun id(id: CharSequence?): TemplateCategoryItemViewModel {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = 0

    /**
     * The tab is a bare TextView styled here; it is made once and reused.
     */
    override fun buildView(parent: ViewGroup): View =
        TextView(parent.context).apply {
            val density = resources.displayMetrics.density
            // Padding is 12 by 6 dp converted to pixels. At density 2 that is 24 px left and
            // right, 12 px top and bottom.
            setPadding((12 * density).toInt(), (6 * density).toInt(), (12 * density).toInt(), (6 * density).toInt())
            // The text size is in sp.
            textSize = 14f
            setBackgroundResource(R.drawable.bg_editor_sub_menu_category)
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    override fun bind(view: TextView) {
        view.text = title
        // Sets the view's selected state, which the background drawable can react to.
        view.isSelected = selected
        view.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        view.setTextColor(if (selected) Color.BLACK else Color.GRAY)
        val listener = clickListener
        view.setOnClickListener(
            if (listener == null) null else View.OnClickListener { v ->
                listener.onClick(this, view, v, view.tag as? Int ?: -1)
            }
        )
    }

    override fun unbind(view: TextView) {
        // Clears the click listener so a reused TextView does not fire for this model.
        view.setOnClickListener(null)
    }

    /**
     * The click listener is left out, so a listener change alone does not rebind the tab.
     */
    override fun equals(other: Any?): Boolean =
        other is TemplateCategoryItemViewModel && super.equals(other) && title == other.title && selected == other.selected

    /**
     * Hashes title and selection, matching equals.
     */
    override fun hashCode(): Int = (super.hashCode() * 31 + title.hashCode()) * 31 + if (selected) 1 else 0
}
