/*
 * Handles a menu click by joining every entry of ConfigStore.appLogs with newlines and putting the
 * text on the system clipboard under a label naming the app, then showing a short toast to
 * confirm.
 */
package developer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.Toast
import common.ConfigStore
import com.karumi.dexter.R
import ixvelio.app.remove.screen.developer.DeveloperActivity

class CopyLogsClickListener(
    val activity: DeveloperActivity,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Copy the logs to the clipboard
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label reads "<app name> - version: 340", with the version fixed in code rather than
        // read from the package.
        val label = String.format(
            "%s - version: %s",
            activity.getString(R.string.app_name),
            340,
        )
        // Entries keep their list order, one per line; the label is only clip metadata and is not
        // part of the pasted text.
        val clip = ClipData.newPlainText(
            label,
            ConfigStore.appLogs.joinToString(
                "\n",
            ),
        )
        clipboard.setPrimaryClip(clip)

        // Show a Toast message to the user to confirm the copy operation
        Toast.makeText(
            activity,
            "Logs were copied to the clipboard",
            Toast.LENGTH_SHORT,
        ).show()
        // Returning true marks the click as handled, so no other handler runs for this item.
        return true
    }
}
