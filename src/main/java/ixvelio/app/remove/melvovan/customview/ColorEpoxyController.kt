package ixvelio.app.remove.melvovan.customview

import com.airbnb.epoxy.EpoxyController

class ColorEpoxyController : EpoxyController() {
    var selectedItem by ColorPropertyObserver<String?>(null, this, 0)
    var callbacks by ColorPropertyObserver<Callbacks?>(null, this, 1)
    var colors by ColorPropertyObserver(emptyList<String>(), this, 2)
    var iconSizeDp by ColorPropertyObserver(32f, this, 3)
    var enablePicker by ColorPropertyObserver(true, this, 4)

    override fun buildModels() {
        // When enabled, the picker item always comes before the color items.
        if (enablePicker) {
            colorPickerView()
        }
        colorViews()
    }

    private fun colorPickerView() {
        add(ColorPickerItemModel_().apply {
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
            add(ColorItemModel_().apply {
                // Colors act as model ids, so each entry in colors should be unique.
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
