package ixvelio.app.remove.screen.preview.customview

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemViewModel

/** A property of the filter menu whose every change rebuilds its models. */
typealias EditorFilterMenuPropertyObserver<T> = ServicesPropertyObserver<T>

/** Adds a filter item, set up by block, to the controller (Epoxy's Kotlin builder form). */
inline fun EpoxyController.editorFilterItemView(block: FilterItemViewModel.() -> Unit) {
    FilterItemViewModel().apply(block).addTo(this)
}
