package ixvelio.app.remove.melvovan.screen.editor.resize

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.data.template.Template
import kotlin.properties.Delegates

/**
 * The list of sizes to resize to, one template each (the original size first when it is given).
 * A tap selects a size and hands it to callback.
 */
class ResizeController : EpoxyController() {

    var items: List<Template> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
        @JvmName("assignItems") private set

    var callback: ((Template) -> Unit)? = null
        @JvmName("assignCallback") private set

    var selectedTemplate: Template? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }
        @JvmName("assignSelectedTemplate") private set

    /** How many size tiles fit across the screen. */
    var gridCol: String = "3.5"

    fun setItems(items: List<Template>) {
        this.items = items
    }

    fun setCallback(callback: ((Any?) -> Unit)?) {
        this.callback = callback?.let { c -> { template: Template -> c(template) } }
    }

    fun setSelectedTemplate(template: Template?) {
        selectedTemplate = template
    }

    override fun buildModels() {
        items.forEach { template ->
            val model = ResizeAspectItemViewModel()
            model.id(template.id + template.aspectRatio)
            model.item = template
            model.assignedAttributes.set(0)
            model.gridCol = gridCol
            model.assignedAttributes.set(1)
            model.itemSelected = template == selectedTemplate
            model.clickListener = android.view.View.OnClickListener {
                selectedTemplate = template
                callback?.invoke(template)
            }
            add(model)
        }
    }
}
