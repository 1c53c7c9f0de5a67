package ixvelio.app.remove.screen.removebg.editbackground

import com.airbnb.epoxy.EpoxyController

/** Adds an 8dp spacer, set up by block, to the controller (Epoxy's Kotlin builder form). */
inline fun EpoxyController.space8dpModel(block: Space8dpModel.() -> Unit) {
    Space8dpModel().apply(block).addTo(this)
}
