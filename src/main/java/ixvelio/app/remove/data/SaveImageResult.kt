/*
 * Carries a saved image's uri, which may be null, and a required non-watermark uri across Android
 * components as a Parcelable.
 */
package ixvelio.app.remove.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelableCreator

@Keep
data class SaveImageResult(
    val savedUri: Uri?,
    val nonWatermarkUri: Uri
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The values are written savedUri first, and a Parcel must be read back in that same
        // order.
        out.writeParcelable(savedUri, flags)
        out.writeParcelable(nonWatermarkUri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveImageResult> = ParcelableCreator(24)
    }
}
