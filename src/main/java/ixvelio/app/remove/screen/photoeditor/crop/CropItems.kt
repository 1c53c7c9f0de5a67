package ixvelio.app.remove.screen.photoeditor.crop

import android.content.Context
import ixvelio.app.remove.R

/** A crop choice of the crop menu: free, the photo's own ratio, or a fixed ratio. */
typealias CropItem = CropOption

/** The crop menu's models under the name Epoxy's processor gives generated models. */
typealias CropItemViewModel_ = CropItemViewModel

/** Told when the user picks a crop choice. */
fun interface CropListener {
    fun onCropSelected(item: CropItem)
}

/** Free-form crop: any rectangle. */
object FreeCrop : CropOption(R.string.editor_crop_free, "free", R.drawable.ic_editor_tool_crop)

/** Crop keeping the photo's own width-to-height ratio. */
object OriginalCrop : CropOption(R.string.editor_crop_original, "original", R.drawable.ic_editor_tool_crop)

object CropItemDefaults {
    /** The choice selected when the menu opens: free-form. */
    @JvmField
    val none: CropItem = FreeCrop

    /** Every choice of the crop menu, in order. */
    @JvmStatic
    fun all(): List<CropItem> = listOf(
        FreeCrop,
        OriginalCrop,
        FixedRatio("1_1", R.drawable.ic_editor_tool_crop, 1, 1),
        FixedRatio("4_5", R.drawable.ic_editor_tool_crop, 4, 5),
        FixedRatio("3_4", R.drawable.ic_editor_tool_crop, 3, 4),
        FixedRatio("2_3", R.drawable.ic_editor_tool_crop, 2, 3),
        FixedRatio("9_16", R.drawable.ic_editor_tool_crop, 9, 16),
        FixedRatio("4_3", R.drawable.ic_editor_tool_crop, 4, 3),
        FixedRatio("3_2", R.drawable.ic_editor_tool_crop, 3, 2),
        FixedRatio("16_9", R.drawable.ic_editor_tool_crop, 16, 9),
    )

    /** The width-to-height ratio [item] asks for on a [width] x [height] photo, or null for free-form. */
    @JvmStatic
    fun aspectRatio(item: CropItem, width: Int, height: Int): Float? = when (item) {
        is FixedRatio -> item.aspectRatioX.toFloat() / item.aspectRatioY
        OriginalCrop -> if (height > 0) width.toFloat() / height else null
        else -> null
    }

    /** The label of [item] as the menu shows it. */
    @JvmStatic
    fun label(item: CropItem, context: Context): String = item.getLabel(context)
}
