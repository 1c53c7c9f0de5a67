package ixvelio.app.remove.screen.preview.customview

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** A property of an epoxy controller whose every change rebuilds the controller's models. */
class ServicesPropertyObserver<T>(
    initialValue: T,
    private val controller: EpoxyController,
    private val index: Int,
) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
