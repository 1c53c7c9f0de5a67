package anime.editor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Shares a result file with other apps. */
object MediaShare {

    /** The authority of the app's file provider (see the manifest). */
    const val AUTHORITY = "ixvelio.app.remove.provider"

    /**
     * Sends the file at path as mimeType to destination's app; when that app is not installed,
     * or for ALL, the user picks the app.
     */
    @JvmStatic
    fun share(context: Context, path: String, mimeType: String, destination: ShareDestination) {
        val file = File(path)
        if (!file.exists()) return
        val uri = FileProvider.getUriForFile(context, AUTHORITY, file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val target = destination.packageName
        if (target != null) {
            try {
                context.startActivity(Intent(send).setPackage(target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return
            } catch (e: ActivityNotFoundException) {
                // Not installed: the user picks an app below.
            }
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
