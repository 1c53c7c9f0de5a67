package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.customview.BrushImageView
import binding.WatermarkContainerBinding

/**
 * One holder shared by the layouts made of a root and five views: the cloth item, the text layer
 * row, the generate-background banner, the search box and the background eraser take the generic
 * constructor, with [type] telling them apart; the resize item, the sky item, the promo dialog and
 * the generated background item each have a constructor of their own. [inflate] builds the layer
 * menu (into a parent) and the gallery page (detached). Views are reached under the names the
 * screens read; a name that the current layout does not have is null, or unset for the names
 * typed non-null.
 */
class ClothItemBinding : ViewBinding {
    @JvmField val root: View
    @JvmField val rootView: View
    /** 3 cloth item, 5 text layer row, 8 generate-background banner, 1 search box, 11 eraser. */
    @JvmField val type: Int

    // Cloth item
    @JvmField var icCheck: View? = null
    @JvmField var icon: View? = null
    @JvmField var loadingProgress: View? = null
    @JvmField var viewOverlay: View? = null

    // Text layer row
    @JvmField var eyeIcon: ImageView? = null
    @JvmField var lockIcon: ImageView? = null
    @JvmField var movingIcon: ImageView? = null
    @JvmField var preview: TextView? = null

    // Generate-background banner (imageView is also the sky item's image)
    @JvmField var imageView: View? = null
    @JvmField var objectImage: ImageView? = null
    @JvmField var titleImage: ImageView? = null
    @JvmField var descriptionText: TextView? = null

    // Search box
    lateinit var edtInput: EditText
    lateinit var icBack: ImageView
    lateinit var icClear: View
    lateinit var llInput: View
    @JvmField var llSearch: View? = null

    // Background eraser
    lateinit var blurBackground: ImageView
    internal lateinit var brushImageView: BrushImageView
    lateinit var imgOriginal: ImageView
    lateinit var transparentBackground: ImageView
    @JvmField var watermark: WatermarkContainerBinding? = null

    // Resize item
    lateinit var container: View
    lateinit var previewContainer: View
    lateinit var imageThumbnail: ImageView
    lateinit var viewOriginal: ImageView
    lateinit var textTitle: TextView

    // Sky item
    @JvmField var filter: View? = null
    @JvmField var loading: View? = null
    @JvmField var selectedView: View? = null

    // Promo dialog
    lateinit var btnTryNow: View
    lateinit var ivClose: View
    @JvmField var imBg: ImageView? = null
    @JvmField var tvDes: TextView? = null
    @JvmField var tvTitle: TextView? = null

    // Generated background item (title is also the sky item's and the text row's title)
    lateinit var title: TextView
    lateinit var iconPro: View
    lateinit var previewWithThumbnail: CardView
    lateinit var progress: View
    lateinit var viewThumbnail: ImageView

    // Layer menu
    lateinit var rcvLayer: EpoxyRecyclerView
    lateinit var btnDone: View

    // Gallery page
    lateinit var rcvCategory: EpoxyRecyclerView
    lateinit var rcvList: EpoxyRecyclerView
    lateinit var vGoSetting: View
    lateinit var llPermission: View

    /** The layouts of five views, told apart by [type]. */
    constructor(root: View, first: View, second: View, third: View, fourth: View, fifth: Any?, type: Int) {
        this.root = root
        this.rootView = root
        this.type = type
        when (type) {
            3 -> {
                icCheck = first
                icon = second
                loadingProgress = third
                viewOverlay = fifth as View?
            }
            5 -> {
                eyeIcon = first as ImageView
                lockIcon = second as ImageView
                movingIcon = third as ImageView
                preview = fourth as TextView
                title = fifth as TextView
            }
            8 -> {
                imageView = first
                objectImage = second as ImageView
                titleImage = third as ImageView
                title = fourth as TextView
                descriptionText = fifth as TextView?
            }
            1 -> {
                edtInput = first as EditText
                icBack = second as ImageView
                icClear = third
                llInput = fourth
                llSearch = fifth as View?
            }
            11 -> {
                blurBackground = first as ImageView
                brushImageView = second as BrushImageView
                imgOriginal = third as ImageView
                transparentBackground = fourth as ImageView
                watermark = fifth as WatermarkContainerBinding?
            }
        }
    }

    /** Resize item. */
    constructor(
        root: View,
        container: ConstraintLayout,
        previewContainer: FrameLayout,
        title: TextView,
        viewOriginal: ImageView,
        viewThumbnail: ImageView,
    ) {
        this.root = root
        this.rootView = root
        this.type = 6
        this.container = container
        this.previewContainer = previewContainer
        this.textTitle = title
        this.title = title
        this.viewOriginal = viewOriginal
        this.imageThumbnail = viewThumbnail
        this.viewThumbnail = viewThumbnail
    }

    /** Sky background item. */
    constructor(
        root: View,
        filter: ImageView,
        imageView: ShapeableImageView,
        loading: ImageView,
        selectedView: View,
        title: TextView,
    ) {
        this.root = root
        this.rootView = root
        this.type = 7
        this.filter = filter
        this.imageView = imageView
        this.loading = loading
        this.selectedView = selectedView
        this.title = title
    }

    /** Promo dialog. */
    constructor(
        root: FrameLayout,
        btnTryNow: TextView,
        imBg: ImageView,
        ivClose: ImageView,
        tvDes: TextView,
        tvTitle: TextView,
    ) {
        this.root = root
        this.rootView = root
        this.type = 9
        this.btnTryNow = btnTryNow
        this.imBg = imBg
        this.ivClose = ivClose
        this.tvDes = tvDes
        this.tvTitle = tvTitle
    }

    /** Generated background item. */
    constructor(
        root: View,
        iconPro: ImageView,
        previewWithThumbnail: CardView,
        progress: FrameLayout,
        title: TextView,
        viewThumbnail: ImageView,
    ) {
        this.root = root
        this.rootView = root
        this.type = 10
        this.iconPro = iconPro
        this.previewWithThumbnail = previewWithThumbnail
        this.progress = progress
        this.title = title
        this.viewThumbnail = viewThumbnail
    }

    private constructor(root: View, type: Int) {
        this.root = root
        this.rootView = root
        this.type = type
    }

    override fun getRoot(): View = root

    companion object {
        /** The layer menu, inflated into [parent]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ClothItemBinding {
            inflater.inflate(R.layout.editor_menu_layer, parent)
            return ClothItemBinding(parent, 12).apply {
                rcvLayer = TemplateEmptyItemViewBinding.required(parent, R.id.rcv_layer)
                btnDone = TemplateEmptyItemViewBinding.required(parent, R.id.btn_done)
            }
        }

        /** The gallery page of the insert-layer sheet. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ClothItemBinding {
            val view = inflater.inflate(R.layout.editor_sub_menu_gallery_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            return ClothItemBinding(view, 13).apply {
                rcvCategory = TemplateEmptyItemViewBinding.required(view, R.id.rcv_category)
                rcvList = TemplateEmptyItemViewBinding.required(view, R.id.rcv_list)
                vGoSetting = TemplateEmptyItemViewBinding.required(view, R.id.v_go_setting)
                llPermission = TemplateEmptyItemViewBinding.required(view, R.id.ll_permission)
            }
        }
    }
}
