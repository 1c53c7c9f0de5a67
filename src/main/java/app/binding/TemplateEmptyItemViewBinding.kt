package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

/**
 * One holder shared by every layout made of a root and up to four views: the template placeholder
 * tile, the layer action item, the ratio item, the style tile, the top app bar, the save button,
 * the super-erase switch, the filter menu, the snack bar, the dialog header and the upload
 * dialog. The four views keep their order in [firstView] to [fourthView]; the names the screens
 * read are aliases of those positions, set when the view there has the type the name stands for.
 * [variant] tells the layouts apart (0 where the caller gives none).
 *
 * [inflate] and [bind] build the two layouts that are looked up by name here: the template
 * confirm sheet and the adjust sub-menu.
 */
open class TemplateEmptyItemViewBinding @JvmOverloads constructor(
    root: View,
    first: View?,
    second: View?,
    third: View?,
    fourth: View?,
    @JvmField val variant: Int = 0,
) : ViewBinding {
    @JvmField val root: View = root
    @JvmField val rootView: View = root

    @JvmField val firstView: View? = first
    @JvmField val secondView: View? = second
    @JvmField val thirdView: View? = third
    @JvmField val fourthView: View? = fourth

    // First position: style tile pro badge, top bar redo, upload action, snack icon, filter tabs.
    @JvmField val icPro: View? = first
    @JvmField val btnRedo: View? = first
    @JvmField val ivIcon: View? = first
    @JvmField val categoryTab: View? = first
    lateinit var layout: View
    lateinit var btnAction: TextView

    // Second position: action item icon, top bar undo, snack message, filter "none" button.
    @JvmField val btnUndo: View? = second
    @JvmField val tvMessage: View? = second
    @JvmField val noneButton: View? = second
    lateinit var icon: ImageView

    // Third position: action item title, style tile overlay, top bar back, snack close, upload
    // progress text.
    @JvmField val selectedOverlay: View? = third
    @JvmField val imgBack: View? = third
    @JvmField val btnClose: View? = third
    lateinit var title: TextView
    lateinit var tvProgress: TextView

    // Fourth position: action item dot, style tile thumbnail, top bar save, filter list, snack
    // card.
    @JvmField val viewThumbnail: View? = fourth
    @JvmField val tvSave: View? = fourth
    @JvmField val filterItemsView: View? = fourth
    @JvmField val cardContainer: View? = fourth
    lateinit var viewDot: View

    // Views of the layouts built by inflate and bind.
    lateinit var ivClose: View
    lateinit var btnTryNow: View
    lateinit var imBg: ImageView
    lateinit var menu: EpoxyRecyclerView
    /** The adjust sub-menu's slider (its class, SnapSlider, is one of the app's custom views). */
    lateinit var slider: View
    lateinit var viewTop: SwitchRowBinding
    @JvmField var switchRow: SwitchRowBinding? = null
    /** The template list's grid, set by the screen that owns that list. */
    @JvmField var recyclerView: View? = null

    init {
        first?.let { layout = it }
        (first as? TextView)?.let { btnAction = it }
        (second as? ImageView)?.let { icon = it }
        (third as? TextView)?.let {
            title = it
            tvProgress = it
        }
        fourth?.let { viewDot = it }
    }

    override fun getRoot(): View = root

    companion object {
        /** The sheet that confirms a template before its background is generated. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TemplateEmptyItemViewBinding {
            val view = inflater.inflate(R.layout.dialog_background_generation_confirm, null, false)
            val ivClose = required<View>(view, R.id.iv_close)
            val imBg = required<ImageView>(view, R.id.im_bg)
            val btnTryNow = required<View>(view, R.id.btn_try_now)
            return TemplateEmptyItemViewBinding(view, ivClose, imBg, btnTryNow, null, 1).also {
                it.ivClose = ivClose
                it.imBg = imBg
                it.btnTryNow = btnTryNow
            }
        }

        /** The adjust sub-menu, inflated into [view]. */
        @JvmStatic
        fun bind(view: View): TemplateEmptyItemViewBinding {
            val menu = required<EpoxyRecyclerView>(view, R.id.menu)
            val slider = required<View>(view, R.id.slider)
            val viewTop = SwitchRowBinding.bind(required<View>(view, R.id.view_top))
            return TemplateEmptyItemViewBinding(view, menu, slider, viewTop.root, null, 3).also {
                it.menu = menu
                it.slider = slider
                it.viewTop = viewTop
                it.switchRow = viewTop
            }
        }

        internal fun <T : View> required(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
