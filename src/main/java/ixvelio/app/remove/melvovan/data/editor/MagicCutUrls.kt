package ixvelio.app.remove.melvovan.data.editor

import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R

/**
 * Urls of the layer editor's graphics and collection pictures. A path is relative to the backend's
 * magiccut/ folder and is served through the image CDN at the size asked for; a full url is used
 * as it is.
 */
object MagicCutUrls {
    @JvmStatic
    fun sized(width: Int, height: Int, path: String?): String? {
        if (path.isNullOrBlank()) return null
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file:") ||
            path.startsWith("content:")
        ) {
            return path
        }
        val base = IxveLioApplication.instance.getString(R.string.base_endpoint)
        val size = if (width > 0 && height > 0) "width=$width,height=$height," else ""
        return "${base}cdn-cgi/image/${size}quality=80,format=webp/magiccut/${path.trimStart('/')}"
    }
}
