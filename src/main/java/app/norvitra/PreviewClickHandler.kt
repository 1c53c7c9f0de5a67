/*
 * One callback class serves the editor preview screen, and kind picks what it does. For kinds 0–2
 * the argument is data: a filter item drives the light slider and the view model, a bitmap
 * replaces the preview image, and a tab swaps the adjust controller's item list. For kind 3, kind
 * 4 and any other value the argument is the clicked view, handled as next, close or tooltip
 * dismissal. Each argument is cast to the type its kind expects, so passing the wrong kind of
 * argument throws.
 */
package app.norvitra

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.context.AppContextProvider
import androidx.core.os.bundleOf
import app.billing.CommonUtils
import kotlinx.coroutines.launch
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem
import transform.TransformUtils
import app.lifecycle.AppPrefs
import androidx.lifecycle.lifecycleScope

internal class PreviewClickHandler(
   private val activity: NorviTraEditorPreviewActivity,
   private val kind: Int
) : (Any?) -> Unit {

   fun handleClick(it: View) {
      when (kind) {
         3 -> {
            val bundle = Bundle()
            Firebase.analytics.logEvent("PASSPORT_MAKER_PREVIEW_RESULT_CLICK_NEXT", bundle)
            val imageView = activity.binding.imageView
            // The transform is captured synchronously, before the coroutine launches, so it
            // reflects the image view at the moment of the click.
            val transformInfo = TransformUtils.captureTransform(imageView)
            activity.lifecycleScope.launch {
               activity.continueWithTransform(transformInfo)
            }
         }
         4 -> {
            val bundle = Bundle()
            Firebase.analytics.logEvent("PASSPORT_MAKER_PREVIEW_RESULT_CLICK_CLOSE", bundle)
            activity.finish()
         }
         else -> {
            activity.binding.layoutTooltip.visibility = View.GONE
            // Besides hiding the tooltip, this stores true under the tooltip key in app
            // preferences.
            AppPrefs.putBoolean(AppContextProvider.application(), "KEY_EDITOR_PREVIEW_TOOL_TIP", true)
         }
      }
   }

   override operator fun invoke(p1: Any?) {
      when (kind) {
         0 -> {
            val item = p1 as FilterItem?
            if (item == null) {
               val viewModel = activity.viewModel
               viewModel.autoLightEnabled = false
               viewModel.applyFilter()
               val bundle = bundleOf("auto_light" to false)
               Firebase.analytics.logEvent("PASSPORT_MAKER_PREVIEW_RESULT_AUTO_LIGHT", bundle)
               activity.binding.slider.visibility = View.INVISIBLE
            } else {
               activity.binding.slider.visibility = View.VISIBLE
               // The lower bound is set to -100 first. Then the value is clamped into the item's
               // range, and only after that are the bounds set to min and max. For example, a
               // value of 80 with range -50..50 puts the slider at 50.
               activity.binding.slider.valueFrom = -100.0f
               val slider = activity.binding.slider
               val value = item.value.toInt().toFloat()
               val minValue = item.minValue
               val maxValue = item.maxValue
               slider.value = value.coerceIn(minValue, maxValue)
               activity.binding.slider.defaultValue = item.defaultValue
               activity.binding.slider.valueFrom = minValue
               activity.binding.slider.valueTo = maxValue
               // The view model gets the whole-number item value without the clamping, so it can
               // differ from what the slider shows.
               activity.viewModel.applyLight(item.value.toInt())
               val bundle = bundleOf("auto_light" to true)
               Firebase.analytics.logEvent("PASSPORT_MAKER_PREVIEW_RESULT_AUTO_LIGHT", bundle)
            }
         }
         1 -> {
            val bitmap = p1 as Bitmap?
            if (bitmap != null) {
               activity.binding.imageView.setImageBitmap(bitmap)
               val imageView = activity.binding.imageView
               // Keep the preview's aspect ratio in line with the bitmap
               val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
               // A 1200×1600 bitmap gives the ratio "1200:1600", which ConstraintLayout reads as
               // width 3 to height 4.
               layoutParams.dimensionRatio = "${bitmap.width}:${bitmap.height}"
               imageView.layoutParams = layoutParams
            }
         }
         2 -> {
            // Tabs other than LIGHT and GEOMETRY leave the current items in place.
            when (p1 as PreviewTab) {
               PreviewTab.LIGHT -> activity.adjustController.items = activity.lightItems
               PreviewTab.GEOMETRY -> activity.adjustController.items = activity.geometryItems
               else -> {}
            }
         }
         // Kind 3, kind 4 and every other kind forward to handleClick, which switches on kind
         // again.
         3 -> handleClick(p1 as View)
         4 -> handleClick(p1 as View)
         else -> handleClick(p1 as View)
      }
   }
}
