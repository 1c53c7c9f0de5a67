/*
 * Builder helpers for the two color item models. Each one creates a model, runs the caller's setup
 * block on it, and then adds it to the collector.
 */
package ixvelio.app.remove.screen.photoeditor.text.input

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.textAddColorItemView(
    modelInitializer: TextAddColorItemViewModel_.() -> Unit
) {
    val model = TextAddColorItemViewModel_()
    model.modelInitializer()
    add(model)
}
inline fun ModelCollector.textColorItemView(
    modelInitializer: TextColorItemViewModel_.() -> Unit
) {
    val model = TextColorItemViewModel_()
    model.modelInitializer()
    add(model)
}
