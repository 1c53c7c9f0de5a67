package ixvelio.app.remove.melvovan.customview

/** Taps on a colour list: a colour swatch (its hex code) or the "pick a colour" item. */
interface OnColorItemListener {
    fun onColorItemSelected(color: String)
    fun onColorPickerItemClicked()
}

/** The listener a ColorEpoxyController reports taps to. */
typealias Callbacks = OnColorItemListener
