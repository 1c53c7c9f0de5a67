/*
 * Routes template picks and button clicks on the resize screen into ResizeActivity, one handler
 * instance per action. Case 0 takes a Template, logs which size was chosen and selects its aspect
 * ratio. Every other case treats the argument as a View and goes to onClick. There, 1 closes the
 * screen, 2 confirms the resize, 3 and 4 set fill or fit, and any other value opens the custom
 * size dialog.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import promo.dialog.CustomSizeDialogFragment
import kotlinx.coroutines.launch
import listener.ResizeResultListener
import ixvelio.app.remove.melvovan.data.template.Template
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay

// caseIndex selects the action: 0 handles a template pick, the others handle view clicks.
class ResizeClickHandler(
    @JvmField val activity: ResizeActivity,
    @JvmField val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // A non-Template argument throws ClassCastException here.
                val template = p1 as Template
                val isOrg = template.id == "Template_Original_Id"
                if (isOrg) {
                    Firebase.analytics.logEvent(
                        "SNAP_BG_RESIZE_CLICK_ORG",
                        Bundle(),
                    )
                } else {
                    val bundle = bundleOf(
                        "template_size" to template.getName(activity)
                    )
                    Firebase.analytics.logEvent(
                        "SNAP_BG_RESIZE_CLICK_SIZE_TEMPLATE",
                        bundle
                    )
                }
                // Passing the ratio to the activity is what updates the current selection.
                val aspectRatio = template.aspectRatio

                activity.selectAspectRatio(aspectRatio)
            }

            else -> {
                // Indexes other than 0 require the argument to be a View.
                onClick(p1 as View)
            }
        }
    }

    fun onClick(p0: View) {
        when (caseIndex) {
            1 -> {
                activity.finish()
                Bundle()
            }

            2 -> {
                val data = activity.getResizeData()
                // If the ratio is unchanged, the screen closes without setting a result.
                if (data.aspectRatio == activity.currentAspectRatio) {
                    activity.finish()
                } else {
                    val width = activity.currentAspectRatio.width
                    val height = activity.currentAspectRatio.height
                    val type = activity.type
                    val bundle = bundleOf(
                        "width" to width,
                        "height" to height,
                        "type" to type,
                    )
                    Firebase.analytics.logEvent("SNAP_BG_RESIZE_CLICK_DONE", bundle)
                    // The result carries both the starting ratio and the newly chosen one, plus
                    // the resize type, under the key "data".
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(
                            "data", ResizeActivity.ResizeResult(
                                activity.getResizeData().aspectRatio,
                                activity.currentAspectRatio,
                                activity.type
                            )
                        )
                    )

                    activity.getBinding().messageSuccess.visibility =
                        View.VISIBLE

                    Firebase.analytics.logEvent(
                        "SNAP_BG_RESIZE_MESSAGE_RESIZE_SUCCESS_LAUNCH",
                        Bundle(),
                    )
                    // The success message stays visible for 2000 ms before closing. The coroutine
                    // runs in the activity's lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    activity.lifecycleScope.launch {
                        delay(2000L)
                        activity.finish()
                    }
                }
            }

            3 -> {
                activity.applyResizeType("FILL")
                Firebase.analytics.logEvent("SNAP_BG_RESIZE_CLICK_FILL", Bundle())
            }

            4 -> {
                activity.applyResizeType("FIT")
                Firebase.analytics.logEvent("SNAP_BG_RESIZE_CLICK_FIT", Bundle())
            }

            else -> {
                // The listener is registered before the dialog is shown so that a result under the
                // "CustomSizeDialogFragment" key reaches it. It is tied to the activity's
                // lifecycle.
                activity.supportFragmentManager.setFragmentResultListener(
                    "CustomSizeDialogFragment",
                    activity,
                    ResizeResultListener(activity, 13)
                )
                // The "RESIZE" argument is passed to the dialog as its arguments bundle.
                CustomSizeDialogFragment().also {
                    it.arguments = bundleOf("RESIZE" to "RESIZE")
                }.show(activity.supportFragmentManager, null)
                Firebase.analytics.logEvent("SNAP_BG_RESIZE_CLICK_CUSTOM", Bundle())
            }
        }
    }
}
