package ixvelio.app.remove.screen.picker

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/**
 * The two rows of UpdatePermissionSheet: row 0 asks again for access (select more photos), row 1
 * opens the app's settings. The choice goes back as fragment result "update_permission".
 */
class UpdatePermissionClickListener(
    private val sheet: UpdatePermissionSheet,
    private val row: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.setFragmentResult(
            UpdatePermissionSheet.RESULT_KEY,
            bundleOf(UpdatePermissionSheet.OPTION_KEY to if (row == 0) PermissionOption.Request.ordinal else PermissionOption.Settings.ordinal),
        )
        sheet.dismissAllowingStateLoss()
    }
}
