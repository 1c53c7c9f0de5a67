package ixvelio.app.remove.screen.skywizard

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.data.PhotoBackground

/**
 * The row of sky pictures of the current tab. The selected one is highlighted and shows the
 * spinner while its picture loads; a click hands the picture to [onSelected]. Each change of the
 * three properties rebuilds the models (ControllerPropertyObserver).
 */
class SkyBackgroundSelectionController(
    private val onSelected: (PhotoBackground) -> Unit,
) : EpoxyController() {

    private var loadingValue: Any? by ControllerPropertyObserver(false, this, 0)
    private var backgroundsValue: Any? by ControllerPropertyObserver(null, this, 1)
    private var selectedItemValue: Any? by ControllerPropertyObserver(null, this, 2)

    /** Whether the selected sky's picture is loading. */
    fun setLoading(loading: Boolean) {
        if (loadingValue != loading) loadingValue = loading
    }

    /** The sky pictures of the current tab. */
    fun setBackgrounds(backgrounds: List<*>?) {
        if (backgroundsValue != backgrounds) backgroundsValue = backgrounds
    }

    /** The url of the chosen sky, or null. */
    fun setSelectedItemId(id: String?) {
        if (selectedItemValue != id) selectedItemValue = id
    }

    override fun buildModels() {
        val backgrounds = (backgroundsValue as List<*>?).orEmpty().filterIsInstance<PhotoBackground>()
        val selectedId = selectedItemValue as String?
        val loading = loadingValue == true
        backgrounds.forEachIndexed { index, background ->
            val selected = background.url != null && background.url == selectedId
            val model = SkyBackgroundItemViewModel()
            model.id(background.url ?: "sky_$index")
            model.photoBackground = background
            model.requiredFlags.set(0)
            model.itemSelected = selected
            model.loading = selected && loading
            model.clickListener = WrappedEpoxyModelClickListener(
                OnModelClickListener<SkyBackgroundItemViewModel, Any> { _, _, _, _ -> onSelected(background) },
            )
            add(model)
        }
    }
}
