/*
 * Describes one photo template parsed by Gson: a physical size with its unit, a print dpi and face
 * placement ratios. Derived getters convert the size into pixel dimensions, either at the
 * template's own dpi or at FREE_DPI taken from the editor config's freeDpi. Another getter maps
 * the country to a flag emoji. Instances are written to Parcels field by field.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.billing.AppConfig
import country.toCountryCode
import country.toFlagEmoji
import com.google.gson.annotations.SerializedName
import parcel.ParcelableCreator

@Keep
data class PassportTemplate(
    @SerializedName("id") val id: Int,
    @SerializedName("country") val country: String?,
    @SerializedName("document_type") val documentType: String,
    @SerializedName("dimension") val dimension: String? = null,
    @SerializedName("width") val width: Float,
    @SerializedName("height") val height: Float,
    @SerializedName("unit") val unit: String,
    @SerializedName("links") val previewUrl: String?,
    @SerializedName("purpose") val badge: String?,
    @SerializedName("dpi") val dpi: Int,
    @SerializedName("face_height_ratio") val faceHeightRatio: Float,
    @SerializedName("head_to_top_ratio") val headToTopRatio: Float,
    @SerializedName("thumbnail") val thumbnail: String? = null,
) : Parcelable {

    val sizeText: String
        get() = dimension ?: ""

    /**
     * Empty when country is null or yields no country code.
     */
    val nationFlag: String
        get() = country.orEmpty().toCountryCode()?.toFlagEmoji() ?: ""

    /**
     * toInt truncates, so 35 mm at 300 dpi becomes 35 / 25.4 * 300 = 413.4, giving 413 pixels.
     */
    val exportWidth: Int
        get() = sizeToPixels(width, unit, dpi).toInt()

    val exportHeight: Int
        get() = sizeToPixels(height, unit, dpi).toInt()

    val freeExportWidth: Int
        get() = sizeToPixels(width, unit, FREE_DPI).toInt()

    val freeExportHeight: Int
        get() = sizeToPixels(height, unit, FREE_DPI).toInt()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(country)
        out.writeString(documentType)
        out.writeString(dimension)
        out.writeFloat(width)
        out.writeFloat(height)
        out.writeString(unit)
        out.writeString(previewUrl)
        out.writeString(badge)
        out.writeInt(dpi)
        out.writeFloat(faceHeightRatio)
        out.writeFloat(headToTopRatio)
        out.writeString(thumbnail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassportTemplate> = ParcelableCreator(28)

        /**
         * Read once when the companion initializes, so a later change to the app config value does
         * not alter it.
         */
        @JvmField
        val FREE_DPI = (AppConfig.norviTraEditorConfig.value as NorviTraEditorConfig).freeDpi

        // Converts a physical size in the given unit into pixels at the given dpi.
        private fun sizeToPixels(size: Float, unit: String, dpi: Int): Float {
            // The unit match ignores case, and any unit other than mm or cm, including unknown
            // ones, is treated as inches.
            val inches = when (unit.lowercase()) {
                "mm" -> size / 25.4f
                "cm" -> size / 2.54f
                else -> size
            }
            return inches * dpi
        }
    }

}
