/*
 * No-argument editor action whose kind selects what it builds or runs. Kinds 0 and 1 build the
 * backdrop and cloth list controllers, each wired to an EditorActionCallback of the same kind, and
 * kind 2 builds a PermissionHelper. Any other kind runs a step and returns Unit: close the editor,
 * go home, or save. The save step for non-premium users logs the current selection and starts
 * ExportCoroutine on the IO dispatcher.
 */
package app.binding2

import android.content.Intent
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifecycle.AppPrefs as PremiumHelperIntegration
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import androidx.lifecycle.viewModelScope

class EditorStepAction(private val activity: NorviTraEditorActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val controller: BaseListEpoxyController<ClothItem> = BackdropController()
                controller.setCallback(EditorActionCallback(activity, 0))
                controller
            }
            1 -> {
                val controller: BaseListEpoxyController<ClothItem> = ClothController()
                controller.setCallback(EditorActionCallback(activity, 1))
                controller
            }
            2 -> PermissionHelper(activity)
            else -> {
                // Returning Unit lets every branch fit the Any return type.
                runStep()
                Unit
            }
        }
    }

    fun runStep() {
        when (kind) {
            3 -> activity.finish()
            4 -> {
                // The home screen is started with KEY_FROM_ONBOARDING false, and the editor then
                // finishes so it leaves the back stack.
                activity.startActivity(Intent(activity, NorviTraHomeComposeActivity::class.java)
                    .putExtra("KEY_FROM_ONBOARDING", false))
                activity.finish()
            }
            5 -> saveStep()
            // Kinds 6 and 7, and any unlisted kind, all save without a watermark.
            6 -> activity.saveWithoutWatermark()
            else -> activity.saveWithoutWatermark()
        }
    }

    private fun saveStep() {
        // Premium users skip the analytics event and the export coroutine and save without a
        // watermark straight away.
        if (PremiumHelperIntegration.isPremium()) {
            activity.saveWithoutWatermark()
            return
        }
        val state = activity.currentSelection()

        Firebase.analytics.logEvent(
            "PASSPORT_MAKER_EDITOR_CLICK_SAVE",
            bundleOf("background" to state.backdrop?.id.toString(), "cloth" to state.cloth)
        )
        val viewModel = activity.viewModel
        val template = activity.passportTemplate()
        // The uri is null when the activity has no intent or the intent has no data.
        val uri = activity.intent?.data
        viewModel.viewModelScope
            .launch(Dispatchers.IO, block = ExportCoroutine(viewModel, template, uri, state))
    }
}
