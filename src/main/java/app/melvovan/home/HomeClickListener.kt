package app.melvovan.home

import android.view.View
import app.lifecycle.AppPrefs
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.screen.picker.IntentFactory
import premium.ScreenMode

/**
 * The template home's taps and its cut-out, by kind:
 * 0 a template (also the one the template list hands back): the layer editor with it over the
 * cut-out, as the preview opens it; a premium template opens the plans for a free user instead.
 * 1 See all and 2 a title's more icon: the category's templates (launchTemplateCategory).
 * 3 the colour button: the layer editor with the cut-out on a white canvas of its picture's size,
 * its background selected (its colours).
 * 4 the top action: its add-background button opens that editor with the background's stock
 * photos; its library button, or either one before there is a cut-out, the picker for another
 * picture.
 * 5 a new cut-out (the view model's selection): shown at the top and in the rows.
 * 6 close: the screen closes.
 * 7 the generate-background card: the background generation styles for the cut-out.
 * 8 the cut-out button: the cut-out editor on the picture and its mask; its Save comes back refined.
 * Taps that need a cut-out do nothing before there is one.
 */
class HomeClickListener(
    private val fragment: HomeTemplateFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    private val cutout: RemovedImageData?
        get() = fragment.viewModel.selected.value as RemovedImageData?

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> openTemplate(value as Template)
            1, 2 -> HomeTemplateFragment.launchTemplateCategory(fragment, value as MelvoVanHomeTemplateCategory)
            3 -> openCanvas(backgroundSelected = true, stockOpen = false)
            4 -> if ((value as View).id == R.id.btn_add_bg && cutout != null) {
                openCanvas(backgroundSelected = false, stockOpen = true)
            } else {
                HomeTemplateFragment.pickImage(fragment)
            }
            5 -> HomeTemplateFragment.showCutout(fragment, value as RemovedImageData?)
            6 -> fragment.requireActivity().finish()
            7 -> cutout?.let {
                fragment.startActivity(BackgroundGenerationActivity.newIntent(fragment.requireContext(), it))
            }
            else -> HomeTemplateFragment.editCutout(fragment)
        }
    }

    private fun openTemplate(template: Template) {
        val data = cutout ?: return
        val context = fragment.requireContext()
        if (template.requiredPro == true && !AppPrefs.checkAndRunFallback()) {
            fragment.startActivity(IntentFactory.createPremiumIntent(context, "snap_bg_home", ScreenMode.NORMAL, 0))
            return
        }
        // The rows show the templates with the cut-out drawn in; the editor places it itself.
        @Suppress("UNCHECKED_CAST")
        val original = (fragment.viewModel.categories.value as List<MelvoVanHomeTemplateCategory>)
            .flatMap { it.items.orEmpty() }.firstOrNull { it.id == template.id } ?: template
        val intent = LayerEditorActivity.createLayerEditorIntent(context, original, false, false)
            .putExtra("rmbg", data)
            .putExtra("service", "remove_background")
        fragment.startActivity(intent)
    }

    private fun openCanvas(backgroundSelected: Boolean, stockOpen: Boolean) {
        val data = cutout ?: return
        val canvas = Template(
            aspectRatio = AspectRatio(data.originBox.width(), data.originBox.height()),
            background = Background(color = "#FFFFFF"),
        )
        val intent = LayerEditorActivity.createLayerEditorIntent(fragment.requireContext(), canvas, backgroundSelected, stockOpen)
            .putExtra("rmbg", data)
            .putExtra("service", "remove_background")
        fragment.startActivity(intent)
    }
}
