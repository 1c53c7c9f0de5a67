/*
 * Dispatches a callback value according to the integer type fixed at construction and casts the
 * untyped argument to what that code expects. Codes 0 and 3 take a Boolean grant result and reload
 * albums when it is true, and 3 first syncs the limited-access banner. Code 1 sets the view
 * model's loadingState to true, and 2 takes CombinedLoadStates. Any other code expects a
 * PermissionOption, and its Request branch re-requests permission with a new type 3 handler, so
 * the result reaches the banner branch.
 */
package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.update

class ImagePickerActionHandler(
    private val activity: ImagePickerActivity,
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
                activity.getViewModel().loadingState.update { true }
            }

            2 -> {
                if ((any as CombinedLoadStates).append.endOfPaginationReached) {
                    activity.imagePickerController.requestModelBuild()
                }
            }

            3 -> {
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
                        handler = ImagePickerActionHandler(activity, type = 3),
                        isSelfRequest = false
                    )
                }

                PermissionOption.Settings -> {
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // Targets this app's own system details screen through a
                            // package-scheme URI built from packageName.
                            data = Uri.fromParts("package", activity.packageName, null)
                        }
                    )
                }
            }
        }
    }
}
