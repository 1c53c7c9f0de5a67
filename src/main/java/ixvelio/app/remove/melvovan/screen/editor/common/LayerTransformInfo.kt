package ixvelio.app.remove.melvovan.screen.editor.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a layer sits in the editor's canvas. rotation is in degrees; scaleX and scaleY are the
 * view's scale (a negative value mirrors the layer); centerX and centerY are the layer's centre as
 * a fraction of the canvas (0.5, 0.5 is the middle). imageWidth and imageHeight are the layer's
 * size in canvas pixels and aspectWidth the canvas width in the same pixels, so a layer is laid out
 * imageWidth / aspectWidth of the preview wide. A negative imageWidth means the size is not known
 * and the layer is fitted into the canvas.
 */
data class LayerTransformInfo(
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val imageWidth: Int = -1,
    val aspectWidth: Int = 1,
    val imageHeight: Int = -1,
) : Parcelable {

    /** The layer's width as a fraction of the canvas width, 1 when the size is not known. */
    val widthRatio: Float
        get() = if (imageWidth > 0 && aspectWidth > 0) imageWidth.toFloat() / aspectWidth else 1f

    override fun describeContents(): Int = 0

    /** Read back in the same order by CREATOR. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(rotation)
        out.writeFloat(scaleX)
        out.writeFloat(scaleY)
        out.writeFloat(centerX)
        out.writeFloat(centerY)
        out.writeInt(imageWidth)
        out.writeInt(aspectWidth)
        out.writeInt(imageHeight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayerTransformInfo> = object : Parcelable.Creator<LayerTransformInfo> {
            override fun createFromParcel(parcel: Parcel): LayerTransformInfo = LayerTransformInfo(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )

            override fun newArray(size: Int): Array<LayerTransformInfo?> = arrayOfNulls(size)
        }
    }
}
