/*
 * Editor settings read by Gson and passed through Parcels; a missing watermark flag counts as
 * enabled, and freeDpi defaults to 300.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.ParcelableCreator

@Keep
data class NorviTraEditorConfig(
    @SerializedName("free_dpi")
    val freeDpi: Int = 300,
    @SerializedName("watermark")
    val watermark: Boolean? = true,
) : Parcelable {

    val isEnableWatermark: Boolean
        get() = watermark ?: true

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(freeDpi)
        // The nullable Boolean is written as a presence flag and then the value: null gives [0],
        // true gives [1,1] and false gives [1,0].
        out.writeInt(if (watermark == null) 0 else 1)
        if (watermark != null) out.writeInt(if (watermark) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorviTraEditorConfig> = ParcelableCreator(26)
    }

}
