/*
 * Routes callbacks for SimpleImagePickerActivity by the type code given at construction and casts
 * the argument to match. Code 0 takes a Boolean grant result and reloads albums when it is true.
 * Code 1 takes CombinedLoadStates and rebuilds the grid models once append pagination has ended.
 * Code 2 first shows or hides the limited-access banner, then reloads on grant. Any other code
 * expects a non-null PermissionOption: Request asks again with a type 2 handler, and Settings
 * opens the app's system details page.
 */
package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.paging.CombinedLoadStates

class SimpleImagePickerActionHandler(
    private val activity: SimpleImagePickerActivity,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        when (type) {

            0 -> {
                if (any as Boolean) {
                    activity.getViewModel().loadAlbums()
                }
            }

            1 -> {
                if ((any as CombinedLoadStates).append.endOfPaginationReached) {
                    activity.imagePickerController.requestModelBuild()
                }
            }

            2 -> {
                activity.binding!!.layoutUpdatePermission.visibility =
                    if (activity.permissionHelper.isLimitedMediaAccess()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                if (any as Boolean) {
                    activity.getViewModel().loadAlbums()
                }
            }

            else -> when (any!! as PermissionOption) {
                PermissionOption.Request -> {
                    activity.permissionHelper.requestImagePermission(
                        handler = SimpleImagePickerActionHandler(activity, type = 2),
                        isSelfRequest = false
                    )
                }

                PermissionOption.Settings -> {
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", activity.packageName, null)
                        }
                    )
                }
            }
        }
    }
}
