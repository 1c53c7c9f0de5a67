package app.editor.preview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The message the editor preview shows over the image, e.g. that no text was found. */
data class TopMessage(
    @DrawableRes @JvmField val iconRes: Int,
    @StringRes @JvmField val messageRes: Int,
)
