package common

import android.content.Context
import ixvelio.app.remove.R

/** App-wide values read from resources. */
object AppFunctions {
    /**
     * The app backend's base address from the `base_endpoint` string, always ending in "/" so
     * paths can be appended directly.
     */
    @JvmStatic
    fun baseUrl(context: Context): String {
        val url = context.getString(R.string.base_endpoint).trim()
        return if (url.endsWith("/")) url else "$url/"
    }
}
