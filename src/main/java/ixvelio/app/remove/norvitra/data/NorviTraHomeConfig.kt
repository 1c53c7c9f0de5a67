/*
 * Home-screen switches read by Gson and stored as private nullable Booleans. The getters treat a
 * missing value as true, while parceling keeps the raw null state.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.ParcelableCreator

@Keep
data class NorviTraHomeConfig(
    @SerializedName("template_from_api")
    private val templateFromApi: Boolean? = true,
    @SerializedName("auto_detect_country")
    private val autoDetectCountry: Boolean? = true
) : Parcelable {

    fun getTemplateFromApi(): Boolean = templateFromApi ?: true

    fun getAutoDetectCountry(): Boolean = autoDetectCountry ?: true

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each field is written as a presence int and then its value only when present, so a
        // reader must follow this same order and shape.
        if (templateFromApi == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (templateFromApi) 1 else 0)
        }

        if (autoDetectCountry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (autoDetectCountry) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorviTraHomeConfig> = ParcelableCreator(27)
    }

}
