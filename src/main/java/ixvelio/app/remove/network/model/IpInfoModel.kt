/*
 * Gson reads the JSON "country" key into this class, and @Keep keeps the class through shrinking.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IpInfoModel(@SerializedName("country") val country : String)
