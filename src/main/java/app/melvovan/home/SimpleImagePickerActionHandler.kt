package app.melvovan.home

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem

/**
 * The template home's results, by the launcher that opened the screen: 0 the cut-out editor's
 * refined cut-out becomes the selection; 1 the picture picked in the picker is loaded; 2 the
 * template chosen in the category's templates opens as a tapped one does. Only RESULT_OK counts.
 */
class SimpleImagePickerActionHandler(
    private val fragment: HomeTemplateFragment,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    @Suppress("DEPRECATION")
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        when (kind) {
            0 -> data.getParcelableExtra<MelvoVanRemoveBackgroundItem>(MelvoVanRemoveBackgroundMainEditorActivity.KEY_ITEM)
                ?.let { fragment.viewModel.selectItem(it) }
            1 -> data.data?.let { HomeTemplateFragment.loadImage(fragment, it) }
            else -> data.getParcelableExtra<Template>("selectedTemplate")?.let { HomeClickListener(fragment, 0).invoke(it) }
        }
    }
}
