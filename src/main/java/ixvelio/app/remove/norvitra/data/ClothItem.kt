package ixvelio.app.remove.norvitra.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelableCreator

class ClothItem(
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,

    @SerializedName("path")
    val path: String?,
) : Parcelable {

    /**
     * Equality and hashCode use both fields, so items with the same URL and path are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClothItem) return false

        if (thumbnailUrl != other.thumbnailUrl) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        var result = thumbnailUrl?.hashCode() ?: 0
        result = 31 * result + (path?.hashCode() ?: 0)
        return result
    }

    /** The item's identity for the analytics: its path, or its thumbnail when it has none. */
    val id: String
        get() = path ?: thumbnailUrl.orEmpty()

    override fun describeContents() = 0

    /**
     * Whatever reads this parcel must take the two strings in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thumbnailUrl)
        out.writeString(path)
    }

    override fun toString(): String {
        return "ClothItem(thumbnailUrl=$thumbnailUrl, path=$path)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClothItem> = ParcelableCreator(25)

        @JvmField
        val EMPTY = ClothItem(null, null)

        /** The "none" choice of the backdrop and clothes lists (the same item as EMPTY). */
        @JvmField
        val NONE = EMPTY
    }

}
