package ixvelio.app.remove.screen.video.picker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentResultListener

/**
 * The answer of the [UpdatePermissionBottomSheet] ("update_permission"): option 0 asks for media
 * access again, any other opens the app's settings page. [kind] tells which control opened the
 * sheet (2: the partial-access banner).
 */
class PermissionCallback(private val activity: VideoPickerActivity, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getInt("selected_option") == 0) {
            activity.permissions.requestPermissions({ granted: Boolean ->
                activity.binding.layoutUpdatePermission.visibility =
                    if (activity.permissions.hasPartialMediaAccess()) View.VISIBLE else View.GONE
                if (granted) activity.viewModel.loadAlbums()
            }, false)
        } else {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
