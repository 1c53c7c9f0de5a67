/*
 * Holds two callbacks of the remove-watermark sheet, chosen by kind. Kind 0 expands the sheet to a
 * measured view's height. Any other kind records that the watermark was removed by watching ads
 * and then closes the sheet.
 */
package app.popup

import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import app.context.AppContextProvider
import app.fragment.show
import app.lifecycle.AppPrefs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Lambda

// Callbacks of the remove-watermark sheet, picked by kind
class SheetCallbackLambda(
    private val fragment: RemoveWatermarkBottomSheet,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val view = p1 as View
                val dialog = fragment.getDialog()
                if (dialog != null) {
                    val bottomSheet: FrameLayout? =
                        dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        behavior.peekHeight = view.measuredHeight
                    }
                }
                return
            }
            else -> {
                // Only the cast matters here: a non-Boolean argument throws ClassCastException,
                // and the value is otherwise ignored.
                p1 as Boolean
                show(bundleOf(Pair("KEY_REMOVE_ONCE", true)), "RemoveWaterMarkBottomSheet", fragment)
                // The preference is written and onResult is told true before dismissal, so the
                // caller hears the outcome while the sheet still exists.
                AppPrefs.putBoolean2(AppContextProvider.appContext(), "disable_watermark_by_watch_ads", true)
                fragment.onResult?.invoke(true)
                fragment.dismissAllowingStateLoss()
                return
            }
        }
    }
}
