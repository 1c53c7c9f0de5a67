package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

/**
 * Each setter triggers a model rebuild, so assign a new list instead of mutating one.
 */
abstract class BaseListEpoxyController<T> : EpoxyController() {
    var callback: ((T, Int) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    var items: List<T> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItem: T? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }
}
