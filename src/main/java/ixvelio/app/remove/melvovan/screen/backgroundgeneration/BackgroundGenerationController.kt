package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import kotlin.properties.Delegates

/**
 * The generated templates of the background generation screen (the first category's), each a
 * tappable cell, then the "generate more" cell while more styles are left.
 */
class BackgroundGenerationController : EpoxyController() {

    private var templates: List<Template> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

    /** Whether the user has premium (the generate-more cell then shows no pro badge). */
    var proUser: Boolean by Delegates.observable(false) { _, _, _ -> requestModelBuild() }

    /** How many styles are left to generate. */
    var numGenMore: Int by Delegates.observable(0) { _, _, _ -> requestModelBuild() }

    /** Whether the generate-more cell shows. */
    var showGenMore: Boolean by Delegates.observable(false) { _, _, _ -> requestModelBuild() }

    private var callback: ((Template) -> Unit)? = null
    private var genMoreCallback: (() -> Unit)? = null

    fun setItems(categories: List<MelvoVanHomeTemplateCategory>) {
        templates = categories.firstOrNull()?.items.orEmpty()
    }

    fun setPro(pro: Boolean) {
        proUser = pro
    }

    fun setCallback(callback: (Template) -> Unit) {
        this.callback = callback
        requestModelBuild()
    }

    fun setGenMoreCallback(callback: () -> Unit) {
        genMoreCallback = callback
        requestModelBuild()
    }

    companion object {
        /** The "generate more" cell's click. */
        @JvmStatic
        fun handleViewClick(controller: BackgroundGenerationController, view: android.view.View?) {
            controller.genMoreCallback?.invoke()
        }
    }

    override fun buildModels() {
        templates.forEachIndexed { index, template ->
            GenerateBackgroundItemViewModel().apply {
                id("generated_${template.id}_$index")
                item = template
                assignedAttributes.set(0)
                gridCol = "2"
                assignedAttributes.set(1)
                clickListener = View.OnClickListener { callback?.invoke(template) }
            }.addTo(this)
        }
        if (showGenMore && numGenMore > 0) {
            BackgroundGenerationGenMoreModel().apply {
                id("generate_more")
                numMore = numGenMore
                pro = proUser
                clickListener = View.OnClickListener { genMoreCallback?.invoke() }
            }.addTo(this)
        }
    }
}
