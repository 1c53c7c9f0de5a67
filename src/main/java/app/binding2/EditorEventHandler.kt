/*
 * Single-argument editor callback whose kind picks the handler: list results for kinds 0, 1 and 4,
 * bitmaps for 2 and 3, view clicks for 5 to 7, and a save option for any other kind. Lists fill
 * the backdrop or cloth controllers or open the save options sheet. Bitmaps go to the cloth
 * overlay or the photo view. Clicks go back, request permission and then save, or show the guide.
 * The save options sheet sends its choice back as a fragment result under "save_option", which is
 * mapped to a SaveOption and handled by a new instance of kind 8.
 */
package app.binding2

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ixvelio.app.remove.screen.preview.customview.PreviewCallback as RewardCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.guide.PhotoGuideSheet as GuideDialog
import kotlinx.coroutines.launch
import app.passport.ui.PlanOption as SaveOption
import app.passport.ui.SaveOptionsSheet as SaveOptionDialog
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import androidx.lifecycle.viewModelScope

class EditorEventHandler(private val activity: NorviTraEditorActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Each cast throws ClassCastException if the argument does not match what the kind
            // expects.
            0, 1, 4 -> onListLoaded(p1 as List<*>?)
            2, 3 -> onBitmap(p1 as Bitmap?)
            5, 6, 7 -> onClick(p1 as View)
            else -> onAction(p1 as SaveOption)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onListLoaded(list: List<*>?) {
        when (kind) {
            0 -> {
                // For kinds 0 and 1 a null list throws through !!, and an empty list leaves the
                // controller's current data untouched.
                if (list!!.isNotEmpty()) {
                    activity.backdropController.setDataAndAutoSelect(list as List<ClothItem>)
                }
            }
            1 -> {
                if (list!!.isNotEmpty()) {
                    activity.clothController.setItems(list as List<ClothItem>)
                }
            }
            else -> {
                // Kind 4 ignores null or empty lists, so the save options sheet opens only when
                // there is at least one result to show.
                if (list != null && list.isNotEmpty()) {
                    showSaveOptionDialog(list ?: emptyList<Any?>())
                }
            }
        }
    }

    fun onBitmap(bitmap: Bitmap?) { when(kind) {
        2 -> {
            activity.binding.imCloth.setImageBitmap(bitmap)
            // The overlay is hidden when the bitmap is null, so clearing the cloth leaves no stale
            // image on screen.
            activity.binding.imCloth.isVisible = bitmap != null
            if(bitmap != null) {
                activity.binding.imCloth.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // The width:height ratio lets ConstraintLayout size the view to the bitmap's
                    // aspect; for example, a 600x800 bitmap gives "600:800".
                    dimensionRatio = "${bitmap.width}:${bitmap.height}"
                }
            }
        }
        else -> activity.binding.imPhoto.setImageBitmap(bitmap)
    }
    }

    fun onClick(it: View) {
        when(kind) {
            5 -> activity.onBackPressed()
            // The save step (EditorStepAction kind 5) runs only when permission is granted; a
            // denial does nothing.
            6 -> activity.permissionHelper.requestPermission(
                { granted: Boolean -> if (granted) EditorStepAction(activity, 5)() },
                false
            )
            else ->  {
                GuideDialog().show(activity.supportFragmentManager, null)

                Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_CLICK_GUIDE", Bundle())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showSaveOptionDialog(list: List<*>) {
        val fm = activity.supportFragmentManager
        val template = activity.passportTemplate()
        // The results are copied into an array of SaveImageResult so they can go into the dialog's
        // argument bundle.
        val demoData = (list as Collection<SaveImageResult>).toTypedArray()

        // The chosen save option comes back through this listener.
        fm.setFragmentResultListener(
            "save_option",
            activity,
            { _, result -> EditorEventHandler(activity, 8)(SaveOption.entries[result.getInt("save_option")]) }
        )
        // The listener is registered before the dialog is shown, so the result from this dialog is
        // delivered to it.
        val dialog = SaveOptionDialog()
        dialog.arguments = bundleOf("template" to template, "demo" to demoData)
        dialog.show(fm, null)
    }

    private fun onAction(action: SaveOption) {
        // The first SaveOption entry shows a rewarded ad and the second launches a purchase; any
        // other ordinal does nothing.
        when (action.ordinal) {
            0 -> activity.rewardedAdManager.show(
                activity,
                RewardCallback(18, EditorStepAction(activity, 6), activity)
            )
            1 -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(
                    block = PurchaseCoroutine(viewModel, activity, EditorStepAction(activity, 7))
                )
            }
        }
    }
}
