package ixvelio.app.remove.norvitra.screen.removebg

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * The passport photo with its background removed, as the remove-background step hands it to the
 * preview: the uri of the saved PNG.
 */
class NorviTraRemovedImageData(val removedImage: Uri) : Parcelable {

    /** The saved file at [path]. */
    constructor(path: String) : this(Uri.fromFile(File(path)))

    /** The subject's picture: the same uri as [removedImage]. */
    val objectUri: Uri
        get() = removedImage

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(removedImage, flags)
    }

    override fun equals(other: Any?): Boolean = other is NorviTraRemovedImageData && other.removedImage == removedImage

    override fun hashCode(): Int = removedImage.hashCode()

    override fun toString(): String = "NorviTraRemovedImageData(removedImage=$removedImage)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorviTraRemovedImageData> = object : Parcelable.Creator<NorviTraRemovedImageData> {
            override fun createFromParcel(parcel: Parcel): NorviTraRemovedImageData =
                NorviTraRemovedImageData(parcel.readParcelable<Uri>(Uri::class.java.classLoader) ?: Uri.EMPTY)

            override fun newArray(size: Int): Array<NorviTraRemovedImageData?> = arrayOfNulls(size)
        }
    }
}
