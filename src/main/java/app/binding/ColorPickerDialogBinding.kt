package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/**
 * One holder shared by the layouts made of a root and seven views: the color picker dialog, the
 * template menu (variant 1) and the sticker (3) and text (4) layers. [inflate] builds the crop
 * page. The seven views keep their order in [views]; the names the screens read are aliases of
 * those positions.
 */
class ColorPickerDialogBinding private constructor(
    root: View,
    private val slots: Array<View?>,
    @JvmField val variant: Int,
) : ViewBinding {
    /** The color picker dialog: alpha bar, brightness bar, cancel, picker, select, swatch, hex text. */
    constructor(
        root: View, alphaSlideBar: View, brightnessSlideBar: View, cancel: View, colorPickerView: View,
        select: View, selectedColor: View, selectedColorHex: View,
    ) : this(root, arrayOf(alphaSlideBar, brightnessSlideBar, cancel, colorPickerView, select, selectedColor, selectedColorHex), 0)

    /** The template menu (variant 1) and the sticker (3) and text (4) layers. */
    constructor(
        root: View, first: View, second: View, third: View, fourth: View, fifth: View, sixth: View, seventh: View,
        variant: Int,
    ) : this(root, arrayOf(first, second, third, fourth, fifth, sixth, seventh), variant)

    @JvmField val root: View = root
    @JvmField val views: List<View?> = slots.toList()

    // Color picker dialog
    @JvmField val alphaSlideBar: View? = slot(0, 0)
    @JvmField val brightnessSlideBar: View? = slot(0, 1)
    @JvmField val cancel: View? = slot(0, 2)
    @JvmField val colorPickerView: View? = slot(0, 3)
    @JvmField val select: View? = slot(0, 4)
    @JvmField val selectedColor: View? = slot(0, 5)
    @JvmField val colorText: View? = slot(0, 6)

    // Template menu
    @JvmField val categoryTab: View? = slot(1, 0)
    @JvmField val loading: View? = slot(1, 1)
    @JvmField val moreButton: View? = slot(1, 2)
    @JvmField val moreButtonDivider: View? = slot(1, 3)
    lateinit var revertButton: View
    @JvmField val revertButtonDivider: View? = slot(1, 5)
    @JvmField val rvTemplate: View? = slot(1, 6)

    // Sticker and text layers: boundary, close, resize, rotate, then image + container (3) or
    // container + text (4), then the bounding box.
    @JvmField val boundaryContainer: View? = if (variant == 3 || variant == 4) slots[0] else null
    @JvmField val icClose: View? = if (variant == 3 || variant == 4) slots[1] else null
    @JvmField val icResize: View? = if (variant == 3 || variant == 4) slots[2] else null
    @JvmField val icRotate: View? = if (variant == 3 || variant == 4) slots[3] else null
    @JvmField val image: View? = slot(3, 4)
    @JvmField val imageContainer: View? = slot(3, 5) ?: slot(4, 4)
    @JvmField val text: View? = slot(4, 5)
    @JvmField val viewBounding: View? = if (variant == 3 || variant == 4) slots[6] else null

    // Crop page
    @JvmField var cropImageView: View? = null

    init {
        slot(1, 4)?.let { revertButton = it }
    }

    private fun slot(forVariant: Int, index: Int): View? = if (variant == forVariant) slots[index] else null

    override fun getRoot(): View = root

    companion object {
        /** The crop page of the background eraser. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ColorPickerDialogBinding {
            val view = inflater.inflate(R.layout.fragment_crop_image, parent, false)
            if (attachToParent) parent?.addView(view)
            return ColorPickerDialogBinding(view, arrayOfNulls(7), 5).apply {
                cropImageView = TemplateEmptyItemViewBinding.required(view, R.id.crop_image_view)
            }
        }
    }
}
