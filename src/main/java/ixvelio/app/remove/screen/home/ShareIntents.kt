package ixvelio.app.remove.screen.home

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sharing.getShareData
import java.io.File

/**
 * Handles an image another app shared to this one: the image is copied into the app's cache (the
 * sharing app's read grant ends with the intent) and the share screen opens with it, where the
 * user picks the tool to open it with. The intent is then marked handled, so the same share is not
 * handled twice. An intent that shares no image is left alone.
 */
suspend fun HomeComposeActivity.consumeShareIntent(intent: Intent?) {
    val data = getShareData(intent) ?: return
    intent?.action = null
    val local = withContext(Dispatchers.IO) { copyToCache(data.uri) } ?: data.uri
    startActivity(
        Intent().setClassName(this, SHARE_ACTIVITY)
            .setData(local)
            .putExtra("image_uri", local)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
    )
}

/** The share screen (ShareImageToIxveLioActivity), named by class as the manifest names it. */
private const val SHARE_ACTIVITY = "ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity"

private fun HomeComposeActivity.copyToCache(source: Uri): Uri? = try {
    val dir = File(cacheDir, "shared").apply { mkdirs() }
    val target = File(dir, "shared_" + System.currentTimeMillis() + ".jpg")
    val input = contentResolver.openInputStream(source)
    if (input == null) {
        null
    } else {
        input.use { stream -> target.outputStream().use { stream.copyTo(it) } }
        Uri.fromFile(target)
    }
} catch (e: Exception) {
    null
}
