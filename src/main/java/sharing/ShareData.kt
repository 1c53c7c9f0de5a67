package sharing

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable

/**
 * An image another app shared to this one: its content uri and mime type.
 */
data class ShareData(val uri: Uri, val mimeType: String?)

/**
 * The image an ACTION_SEND intent carries in EXTRA_STREAM, when the intent is a share of an image
 * (image mime type); null for any other intent, for a share of text or video, or without a stream.
 */
fun getShareData(intent: Intent?): ShareData? {
    if (intent == null || intent.action != Intent.ACTION_SEND) return null
    val type = intent.type
    if (type != null && !type.startsWith("image/")) return null
    val uri: Uri = if (Build.VERSION.SDK_INT >= 33) {
        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
    } else {
        @Suppress("DEPRECATION")
        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)
    } ?: intent.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.uri ?: return null
    return ShareData(uri, type)
}
