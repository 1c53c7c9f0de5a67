package app.binding2

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

// The names the passport editor's steps use for members written under other names.

/** Sets the list's pick callback (the controller's callback property). */
fun <T> BaseListEpoxyController<T>.setCallback(callback: ((T, Int) -> Unit)?) {
    this.callback = callback
}
