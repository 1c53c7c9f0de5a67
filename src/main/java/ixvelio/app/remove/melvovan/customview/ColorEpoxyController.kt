/*
 * Builds the Epoxy model list for a color chooser: an optional picker item first, then one swatch
 * per color string, with the selected one flagged. Each bound value is a property delegated to
 * ColorPropertyObserver, which receives this controller and a distinct index from 0 to 4.
 */
package ixvelio.app.remove.melvovan.customview

import com.airbnb.epoxy.EpoxyController

class ColorEpoxyController : EpoxyController() {
    /**
     * The JVM setter is renamed so it does not clash with the explicit setSelectedItem method of
     * the same signature.
     */
    @set:JvmName("updateSelectedItem")
    var selectedItem by ColorPropertyObserver<String?>(null, this, 0)
    @set:JvmName("updateCallbacks")
    var callbacks by ColorPropertyObserver<Callbacks?>(null, this, 1)
    @set:JvmName("updateColors")
    var colors by ColorPropertyObserver(emptyList<String>(), this, 2)
    var iconSizeDp by ColorPropertyObserver(32f, this, 3)
    var enablePicker by ColorPropertyObserver(true, this, 4)

    fun setSelectedItem(item: String?) {
        selectedItem = item
    }

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    fun setColors(colors: List<String>) {
        this.colors = colors
    }

    override fun buildModels() {
        if (enablePicker) {
            colorPickerView()
        }
        colorViews()
    }

    private fun colorPickerView() {
        add(ColorPickerItemModel().apply {
            id("color_picker_item")
            iconSizeDp(iconSizeDp)
            clickListener { _, _, _, _ ->
                callbacks?.onColorPickerItemClicked()
            }
        })
    }

    private fun colorViews() {
        if (colors.isEmpty()) {
            return
        }

        colors.forEach { color ->
            add(ColorItemModel().apply {
                // The color string doubles as the model id, so entries in colors need to be
                // distinct to keep ids unique.
                id(color)
                itemSelected(color == selectedItem)
                color(color)
                iconSizeDp(iconSizeDp)
                clickListener { _, _, _, _ ->
                    selectedItem = color
                    callbacks?.onColorItemSelected(color)
                }
            })
        }
    }
}
