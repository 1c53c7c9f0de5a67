package callback

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * A close button of a sheet: dismisses [dialog] (allowing state loss) and, for the tier sheet
 * (kind 4), logs its close event.
 */
class CloseCallback(private val dialog: DialogFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
        if (kind == 4) {
            Firebase.analytics.logEvent("POPUP_SELECT_TIER_CLICK_CLOSE", android.os.Bundle())
        }
    }
}
