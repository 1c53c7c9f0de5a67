package ixvelio.app.remove.norvitra.screen.base

import android.os.Parcel
import android.os.Parcelable

/**
 * How the photo sits in the passport preview: the image view's rotation (degrees), scale,
 * translation (pixels) and its width and height (pixels) when the transform was read. The photo
 * is shown centred inside the view and the view's frame is the template's frame.
 */
data class NorviTraLayerTransformInfo(
    val rotation: Float = 0f,
    val scale: Float = 1f,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(rotation)
        out.writeFloat(scale)
        out.writeFloat(translationX)
        out.writeFloat(translationY)
        out.writeFloat(width)
        out.writeFloat(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorviTraLayerTransformInfo> =
            object : Parcelable.Creator<NorviTraLayerTransformInfo> {
                override fun createFromParcel(parcel: Parcel) = NorviTraLayerTransformInfo(
                    parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                    parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                )

                override fun newArray(size: Int): Array<NorviTraLayerTransformInfo?> = arrayOfNulls(size)
            }
    }
}
