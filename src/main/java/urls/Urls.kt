@file:JvmName("Urls")

package urls

import android.content.Context
import common.AppFunctions

/** The backend's base url, ending in "/". */
fun baseUrl(context: Context): String = AppFunctions.baseUrl(context)
