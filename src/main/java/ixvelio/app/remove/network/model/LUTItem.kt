/*
 * Parcelable colour-lookup-table entry that Gson also fills from JSON. writeToParcel and Creator
 * have to handle the six fields in the same order.
 */
package ixvelio.app.remove.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LUTItem(
        @SerializedName(value = "id") val id: String,
        @SerializedName(value = "category") val category: String,
        @SerializedName(value = "lut_url") val lutUrl: String,
        @SerializedName(value = "name") val name: String,
        @SerializedName(value = "premium") val premium: Boolean,
        @SerializedName(value = "thumbnail_url") val thumbnailUrl: String
    ) : Parcelable {
    /**
     * Always returns true, whatever the item's fields hold.
     */
    fun canAdjust(): Boolean {
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(category)
        parcel.writeString(lutUrl)
        parcel.writeString(name)
        // Parcel has no boolean write here, so premium is stored as 1 or 0. Creator reads any
        // nonzero value as true.
        parcel.writeInt(if (premium) 1 else 0)
        parcel.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LUTItem> {
        override fun createFromParcel(parcel: Parcel): LUTItem {
            return LUTItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LUTItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LUTItem> = Creator()
    }
}
