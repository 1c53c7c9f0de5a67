/*
 * Acts as one callback for the background-removal screen, with index picking the behavior. Indexes
 * 0 to 2 take state values: a preview Pair sized to the screen, removed-image data leading to the
 * customize screen, and a flag for the error group. Higher indexes forward a View to onClick.
 * onClick logs an analytics event, then cancels, retries, returns for another image, or opens the
 * guideline sheet.
 */
package norvitra.removebg

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.guide.PhotoGuideSheet
import app.media.dpToPx
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

class RemoveBackgroundClickHandler(
    private val activity: NorviTraRemoveBackgroundActivity,
    private val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                // Matches the Pair that previewState receives, false before upload and true after
                // processing; a null value returns without changes.
                val (bitmap, isSuccessResult) = p1 as Pair<Bitmap, Boolean>? ?: return Unit
                activity.binding().lottieScanPreview.setImageBitmap(bitmap)
                val displayWidth = activity.resources.displayMetrics.widthPixels
                // Display width minus 32.0f.dpToPx() on each side: if that is 96 pixels on a
                // 1080-pixel display, the preview is 888 wide.
                val width = displayWidth - 32.0f.dpToPx() * 2
                val aspectRatio = bitmap.height.toFloat() / bitmap.width
                // Keeps the bitmap's proportions, so a 600x800 bitmap at width 888 gets height
                // 1184.
                val height = width * aspectRatio
                val originalView: View = activity.binding().lottieScanPreview

                val params = originalView.layoutParams
                params.width = width.toInt()
                params.height = height.toInt()
                originalView.layoutParams = params

                // Only the processed state gets the done text and the im_transparent_bg
                // background; otherwise the background and foreground are cleared.
                if (isSuccessResult) {
                    activity.binding().tvStatus.text = activity.getString(R.string.common_done)
                    activity.binding().lottieScanPreview.setBackgroundResource(R.drawable.im_transparent_bg)
                } else {
                    activity.binding().tvStatus.text = activity.getString(R.string.popup_loading_processing_remove_background)
                    activity.binding().lottieScanPreview.foreground = null
                    activity.binding().lottieScanPreview.setBackgroundResource(0)
                }
            }

            1 -> {
                val removedImageData  = p1 as NorviTraRemovedImageData? ?: return Unit
                // The Boolean is ignored, so whenever onFinished is called the customize screen
                // opens.
                val onFinished: (Boolean) -> Unit = {
                    activity.proceedToCustomizeActivity(removedImageData.removedImage)
                }
                val billingManager = activity.billingManager
                // Without billing available, onFinished runs at once; otherwise it is handed to
                // the launcher.
                if (billingManager.isAvailable()) {
                    billingManager.launcher.launch(activity, onFinished)
                } else {
                    onFinished(true)
                }
            }

            2 -> {
                val isLoading = p1 as Boolean
                val groupError: Group = activity.binding().groupError
                // False uses INVISIBLE, so the hidden group still keeps its layout space.
                groupError.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            }

            3 -> onClick(p1 as View)
            4 -> onClick(p1 as View)
            5 -> onClick(p1 as View)
            else -> onClick(p1 as View)
        }
        return Unit
    }

    fun onClick(v: View) {
        when (index) {
            3 -> {
                Bundle().also { bundle ->
                    Firebase.analytics.logEvent("PASSPORT_MAKER_REMOVE_BG_CLICK_CANCEL", bundle)
                }
                activity.finish()
            }

            4 -> {
                Bundle().also { bundle ->
                    Firebase.analytics.logEvent("PASSPORT_MAKER_REMOVE_BG_CLICK_RETRY", bundle)
                }
                activity.removeBackground()
            }

            5 -> {
                Bundle().also { bundle ->
                    Firebase.analytics.logEvent("PASSPORT_MAKER_REMOVE_BG_CLICK_CHOOSE_ANOTHER_IMAGE", bundle)
                }
                // Setting result code 2 before finishing lets the caller tell this exit from
                // cancel, which finishes without setting a result.
                activity.setResult(2)
                activity.finish()
            }

            else -> {
                Bundle().also { bundle ->
                    Firebase.analytics.logEvent("PASSPORT_MAKER_REMOVE_BG_CLICK_READ_GUIDELINE", bundle)
                }
                PhotoGuideSheet().show(activity.supportFragmentManager, null)
            }
        }
    }
}
