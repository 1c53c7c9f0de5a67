package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SnapZoomLayout

/**
 * One holder shared by the layouts made of a root and six views: the service tile, the unlock-pro
 * banner, the layer image, the detected object item and the filter menu item. The six views keep
 * their order in [views]; the names the screens read are aliases of those positions. [inflate]
 * builds the video result selector and [bind] the anime image result page.
 */
class ServiceItemBinding private constructor(
    root: View,
    first: View?,
    second: View?,
    third: View?,
    fourth: View?,
    fifth: View?,
    sixth: View?,
    @JvmField val variant: Int,
) : ViewBinding {
    /** The layouts of six views. */
    constructor(root: View, first: View, second: View, third: View, fourth: View, fifth: View, sixth: View) :
        this(root, first, second, third, fourth, fifth, sixth, 0)

    @JvmField val root: View = root
    @JvmField val views: List<View?> = listOf(first, second, third, fourth, fifth, sixth)

    // First position: detected object border, filter pro badge.
    @JvmField val border: View? = first
    @JvmField val icPremium: View? = first

    // Second position: detected object image, filter image.
    @JvmField val img: View? = second
    @JvmField val imageView: View? = second

    // Third position: detected object "removed" overlay, filter progress.
    @JvmField val removedOverlay: View? = third
    @JvmField val progress: View? = third

    // Fourth position: tile root, banner body, layer image, detected object frame, filter selection.
    lateinit var itemRoot: View
    @JvmField val tvBody: View? = fourth
    @JvmField val rootItem: View? = fourth
    @JvmField val selectedView: View? = fourth
    lateinit var image: ImageView

    // Fifth position: banner sale badge, detected object selection, filter settings.
    @JvmField val tvSale: View? = fifth
    @JvmField val selectedOverlay: View? = fifth
    @JvmField val setting: View? = fifth

    // Sixth position: the title.
    @JvmField val title: View? = sixth

    // Video result selector
    lateinit var layoutOrigin: View
    lateinit var layoutCompare: View
    lateinit var layoutResult: View
    lateinit var icResult: ImageView

    // Anime image result page
    lateinit var btnCompare: ImageButton
    lateinit var btnUndo: View
    lateinit var btnRedo: View
    lateinit var vSnapPad: ImageView
    lateinit var zoomLayout: SnapZoomLayout

    init {
        fourth?.let { itemRoot = it }
        (fourth as? ImageView)?.let { image = it }
    }

    override fun getRoot(): View = root

    companion object {
        /** The video enhancer's original / compare / result selector. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ServiceItemBinding {
            val view = inflater.inflate(R.layout.video_enhancer_result_selection_view, parent, false)
            if (attachToParent) parent?.addView(view)
            val req = { id: Int -> TemplateEmptyItemViewBinding.required<View>(view, id) }
            return ServiceItemBinding(view, null, null, null, null, null, null, 1).apply {
                layoutOrigin = req(R.id.layout_origin)
                layoutCompare = req(R.id.layout_compare)
                layoutResult = req(R.id.layout_result)
                icResult = req(R.id.ic_result) as ImageView
            }
        }

        /** The anime image result page, whose layout the fragment inflated. */
        @JvmStatic
        fun bind(view: View): ServiceItemBinding {
            val req = { id: Int -> TemplateEmptyItemViewBinding.required<View>(view, id) }
            return ServiceItemBinding(view, null, null, null, null, null, null, 2).apply {
                btnCompare = req(R.id.btnCompare) as ImageButton
                btnUndo = req(R.id.btnUndo)
                btnRedo = req(R.id.btnRedo)
                vSnapPad = req(R.id.vSnapPad) as ImageView
                zoomLayout = req(R.id.zoomLayout) as SnapZoomLayout
            }
        }
    }
}
