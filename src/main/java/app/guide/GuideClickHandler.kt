/*
 * Handles clicks from the photo guide sheet. Kind 0 logs a close event and dismisses the sheet.
 * Any other kind logs a next event, saves a preference flag when the sheet's checkbox is ticked,
 * and then dismisses.
 */
package app.guide

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import ixvelio.app.remove.IxveLioApplication
import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics

/**
 * Implements a function type, so an instance can be passed straight to setClickAction.
 */
internal class GuideClickHandler(private val sheet: PhotoGuideSheet, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = onClick(view)

    fun onClick(view: View) = when (kind) {
        0 -> {
            Firebase.analytics.logEvent("PASSPORT_MAKER_PHOTO_GUIDE_CLICK_CLOSE", Bundle())
            sheet.dismiss()
        }
        else -> {
            Firebase.analytics.logEvent("PASSPORT_MAKER_PHOTO_GUIDE_CLICK_NEXT", Bundle())
            // binding is read with !!, so this click must arrive before the sheet's onDestroyView
            // clears it.
            if ((sheet.binding!!.thumbnailBackground as CheckBox).isChecked) {
                val application = IxveLioApplication.instance
                AppPrefs.putBoolean(AppContextProvider.context(), "KEY_NOT_SHOW_GUIDE_LINE", true)
            }
            sheet.dismiss()
        }
    }

}
