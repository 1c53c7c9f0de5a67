/*
 * Carries a background-removal result parsed by Gson and makes it Parcelable by hand, so
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order: the
 * output string, a box flag, the box size and items, then the object string.
 */
package ixvelio.app.remove.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoveBackgroundResponse(
    @SerializedName("output") val outputImage: String?,
    @SerializedName("box") val box : List<Int>? = emptyList(),
    @SerializedName("object") val obj: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outputImage)
        // A flag int comes before the list so the reader can tell a null box (0) from an empty one
        // (1 followed by size 0).
        if (box == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(box.size)
            box.forEach {
                dest.writeInt(it)
            }
        }

        dest.writeString(obj)
    }

    companion object CREATOR : Parcelable.Creator<RemoveBackgroundResponse> {
        override fun createFromParcel(parcel: Parcel): RemoveBackgroundResponse {
            val outputImage = parcel.readString()

            // Any non-zero flag means a box follows; a box of [10, 20] is read back from the ints
            // 1, 2, 10, 20.
            val hasBox = parcel.readInt() != 0

            val box = if (!hasBox) {
                null
            } else {
                val size = parcel.readInt()

                val tempBox = arrayListOf<Int>()

                repeat(size) {
                    tempBox.add(parcel.readInt())
                }

                tempBox
            }

            val obj = parcel.readString()

            return RemoveBackgroundResponse(outputImage, box, obj)
        }

        override fun newArray(size: Int): Array<RemoveBackgroundResponse?> {
            return arrayOfNulls(size)
        }
    }
}
