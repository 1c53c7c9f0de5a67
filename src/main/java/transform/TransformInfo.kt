package transform

import android.os.Parcel
import android.os.Parcelable

/**
 * A layer view's transform: rotation in degrees, one scale for both axes, translation in pixels,
 * and the view's width and height in pixels. The defaults are the identity transform.
 */
data class TransformInfo(
    val rotation: Float = 0f,
    val scale: Float = 1f,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
) : ObjectInfo(), Parcelable {

    override fun describeContents(): Int = 0

    /** Written in declaration order; [CREATOR] reads them back in the same order. */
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
        val CREATOR: Parcelable.Creator<TransformInfo> = object : Parcelable.Creator<TransformInfo> {
            override fun createFromParcel(parcel: Parcel): TransformInfo = TransformInfo(
                parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
            )

            override fun newArray(size: Int): Array<TransformInfo?> = arrayOfNulls(size)
        }
    }
}
