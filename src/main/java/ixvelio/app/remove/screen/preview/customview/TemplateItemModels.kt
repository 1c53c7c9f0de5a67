package ixvelio.app.remove.screen.preview.customview

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.melvovan.data.template.Template

/** The tile model of a regular template of the strip. */
typealias TemplateItemModel = TemplateMenuItemViewModel

/**
 * The tile model of a template of the "template_white" section: the same tile on its own view
 * class, with a light frame so that a white template stays visible on the white strip.
 */
class WhiteTemplateItemModel : EpoxyModel<TemplateMenuItemView>() {
    private var template: Template? = null
    private var itemSelected = false
    private var clickListener: View.OnClickListener? = null

    fun template(template: Template) = apply { this.template = template }
    fun itemSelected(itemSelected: Boolean) = apply { this.itemSelected = itemSelected }
    fun clickListener(listener: View.OnClickListener?) = apply { this.clickListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View =
        DefaultTemplateMenuItemView(parent.context, null).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE))
        }

    override fun bind(view: TemplateMenuItemView) {
        view.setTemplate(requireNotNull(template) { "A value is required for setTemplate" })
        view.setClickListener(clickListener)
        view.setItemSelected(itemSelected)
        view.updateView()
    }

    override fun unbind(view: TemplateMenuItemView) {
        view.setClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is WhiteTemplateItemModel && super.equals(other) && template == other.template &&
            itemSelected == other.itemSelected && (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int =
        ((super.hashCode() * 31 + (template?.hashCode() ?: 0)) * 31 + itemSelected.hashCode()) * 31 + if (clickListener != null) 1 else 0
}
