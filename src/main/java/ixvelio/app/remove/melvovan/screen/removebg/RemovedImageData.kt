/*
 * Carries the URIs and bounding boxes produced by background removal between screens as a
 * hand-written Parcelable.
 */
package ixvelio.app.remove.melvovan.screen.removebg

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RemovedImageData(
    val originUri: Uri,
    val maskUri: Uri,
    val rmbgUri: Uri,
    val objecturi: Uri,
    val objectMaskUri: Uri,
    val label: String? = null,
    val originBox: Rect,
    val objectBox: Rect
) : Parcelable {

    /**
     * The field order here must match the read order in createFromParcel exactly, because parcels
     * carry no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(originUri, flags)
            writeParcelable(maskUri, flags)
            writeParcelable(rmbgUri, flags)
            writeParcelable(objecturi, flags)
            writeParcelable(objectMaskUri, flags)
            // label is the only nullable field; writeString and readString carry null through
            // unchanged.
            writeString(label)
            writeParcelable(originBox, flags)
            writeParcelable(objectBox, flags)
        }
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemovedImageData> = object : Parcelable.Creator<RemovedImageData> {
            // The Uri and Rect reads are cast to non-null types, so a parcel holding null in any
            // of those slots throws during creation.
            override fun createFromParcel(parcel: Parcel): RemovedImageData = RemovedImageData(
                parcel.readParcelable<Uri>(Uri::class.java.classLoader) as Uri,
                parcel.readParcelable<Uri>(Uri::class.java.classLoader) as Uri,
                parcel.readParcelable<Uri>(Uri::class.java.classLoader) as Uri,
                parcel.readParcelable<Uri>(Uri::class.java.classLoader) as Uri,
                parcel.readParcelable<Uri>(Uri::class.java.classLoader) as Uri,
                parcel.readString(),
                parcel.readParcelable<Rect>(Rect::class.java.classLoader) as Rect,
                parcel.readParcelable<Rect>(Rect::class.java.classLoader) as Rect
            )

            override fun newArray(size: Int): Array<RemovedImageData?> = arrayOfNulls(size)
        }
    }
}
