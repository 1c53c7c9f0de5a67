/*
 * Holds the function objects that the background generation screen wires to its controller, view
 * model streams and buttons. Picking a template first checks whether Pro is required and then for
 * a non-empty background image. It then registers a one-shot confirm flow that launches the apply
 * coroutine. The category observer restarts the progress animation for the first category whenever
 * the list changes. The resize listener opens the resize sheet with the view model's current
 * aspect ratio.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import promo.dialog.BackgroundGenerationConfirmDialog
import extensions.isNotNullOrEmpty
import extensions.orFalse
import kotlinx.coroutines.launch
import app.lifecycle.AppPrefs
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics

class BackgroundGenerationCallback(private val activity: BackgroundGenerationActivity) : Function1<Template,Unit> {

    override fun invoke(template: Template) {
        // A null requiredPro counts as free; for Pro templates the premium screen opens when the
        // fallback check returns false.
        if (template.requiredPro.orFalse() && AppPrefs.checkAndRunFallback().not()) {
            activity.showPremium()
            return
        }
        val img = template.background?.image?.path ?: return
        // Templates with no background image path, or an empty one, are ignored silently.
        if (!img.isNotNullOrEmpty()) return
        // Applies the chosen template once the confirm dialog returns a result
        val callback = FragmentResultListener { _, _ ->
            activity.lifecycleScope.launch {
                ApplyTemplateImageCoroutine(activity, template)
            }
        }
        // The listener is registered before the dialog is shown and is bound to the activity
        // lifecycle, so it is not delivered while the activity is stopped.
        activity.supportFragmentManager.setFragmentResultListener(
            "BackgroundGenerationConfirmDialogFragment",
            activity,
            callback
        )
        // The dialog receives the template as a parcelable under the "data" argument key.
        BackgroundGenerationConfirmDialog().apply { arguments = android.os.Bundle().apply { putParcelable("data", template) } }
            .show(activity.supportFragmentManager, null)
    }

}

class TemplateCategoriesObserver(private val activity: BackgroundGenerationActivity) :
    Function1<List<MelvoVanHomeTemplateCategory>, Unit> {

    override fun invoke(categories: List<MelvoVanHomeTemplateCategory>) {
        activity.controller.setItems(categories)
        val items = categories.firstOrNull()?.items
        // An empty category list, or a first category with null items, leaves the previous
        // progress job running.
        if (items != null) {
            // Restart progress tracking for the first category's templates
            activity.progressJob?.cancel()
            activity.progressJob = activity.lifecycleScope.launch {
                ProgressUpdateCoroutine(items, activity)
            }
        }
    }
}

class ProStatusObserver(private val activity: BackgroundGenerationActivity) : Function1<Boolean, Unit> {

    override fun invoke(isPro: Boolean) {
        activity.controller.setPro(isPro)
    }
}

class BackClickListener(private val activity: BackgroundGenerationActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}

class ResizeClickListener(private val activity: BackgroundGenerationActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // The click is logged before the sheet opens; the sheet's result goes to
        // ResizeResultListener.
        Firebase.analytics.logEvent("SNAP_BG_RESIZE_CLICK_RESIZE", Bundle())
        ResizeBottomSheetFragment.show(
            activity.supportFragmentManager,
            activity,
            activity.viewModel.aspectRatio,
            ResizeResultListener(activity)
        )
    }
}
