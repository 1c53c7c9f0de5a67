package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ixvelio.app.remove.R

/** The adjustments of the passport preview, with the label and icon of their menu item. */
enum class AdjustType(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
    ROTATE(R.string.passport_adjust_rotate, R.drawable.ic_adjustment_none),
    FLIP_VERTICAL(R.string.passport_adjust_flip_vertical, R.drawable.ic_adjustment_none),
    FLIP_HORIZONTAL(R.string.passport_adjust_flip_horizontal, R.drawable.ic_adjustment_none),
    AUTO_LIGHT(R.string.passport_adjust_auto_light, R.drawable.ic_star_highlight),
}
