package app.billing

import com.google.gson.Gson

/** Reads the app's config values, which remote config holds as JSON text, into their classes. */
object ConfigSerializer {
    private val gson = Gson()

    /** [json] read as a [type]; null for empty text. */
    @JvmStatic
    fun fromJson(type: Class<*>, json: String): Any? = gson.fromJson(json, type)
}
