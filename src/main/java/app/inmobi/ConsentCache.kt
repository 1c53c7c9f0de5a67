package app.inmobi

import org.json.JSONObject

/** The GDPR consent object last built for InMobi, kept for when its SDK starts. */
object ConsentCache {
    @JvmField
    var json: JSONObject? = null
}
