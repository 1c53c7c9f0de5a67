package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import kotlin.properties.Delegates

/** A text style tile of the "all styles" grid; the same tile as the style strip's. */
class AddTextAllStyleItemView(context: Context, attrs: AttributeSet?) : AddTextStyleItemView(context, attrs)

/** The "see all" tile at the end of the style strip (its layout is inflated by its model). */
class AddTextShowAllItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField
    var clickListener: View.OnClickListener? = null

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }
}

/**
 * The strip of text styles of the add-text sheet: a tile per style (the selected one marked),
 * then the "see all" tile.
 */
class AddTextController : EpoxyController() {

    var styles: List<TextItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

    var selectedStyle: TextItem? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    /** A style was tapped. */
    var onStyleClick: ((TextItem) -> Unit)? = null

    /** The "see all" tile was tapped. */
    var onShowAllClick: (() -> Unit)? = null

    override fun buildModels() {
        styles.forEachIndexed { index, style ->
            AddTextItemModel().apply {
                id("text_style_$index")
                item = style
                assignedFields.set(0)
                itemSelected = style == selectedStyle
                clickListener = View.OnClickListener {
                    selectedStyle = style
                    onStyleClick?.invoke(style)
                }
            }.addTo(this)
        }
        AddTextShowAllItemModel().apply {
            id("text_style_show_all")
            clickListener = View.OnClickListener { handleViewClick(this@AddTextController, it) }
        }.addTo(this)
    }

    companion object {
        /** The "see all" tile's click. */
        @JvmStatic
        fun handleViewClick(controller: AddTextController, view: View?) {
            controller.onShowAllClick?.invoke()
        }
    }
}

/** Every text style of the add-text sheet, as a grid; the selected one is marked. */
class AddTextAllStyleController : EpoxyController() {

    var styles: List<TextItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

    var selectedStyle: TextItem? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    var onStyleClick: ((TextItem) -> Unit)? = null

    override fun buildModels() {
        styles.forEachIndexed { index, style ->
            AddTextAllStyleItemModel().apply {
                id("all_text_style_$index")
                item = style
                assignedFields.set(0)
                itemSelected = style == selectedStyle
                clickListener = View.OnClickListener {
                    selectedStyle = style
                    onStyleClick?.invoke(style)
                }
            }.addTo(this)
        }
    }
}
