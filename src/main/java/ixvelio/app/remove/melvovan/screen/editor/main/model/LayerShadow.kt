/*
 * Describes a layer drop shadow by percent intensity, blur, color, distance and direction in
 * degrees. Derived getters turn these into a 0–255 alpha and x/y offsets, and the class
 * round-trips through a Parcel. The companion holds the CREATOR and directional presets that
 * differ only in id and direction.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Keep
data class LayerShadow(
    val id: String,
    val intensity: Int,
    val blur: Int,
    val color: Int,
    val distance: Float,
    val direction: Float
) : Parcelable {

    /**
     * Scales a 0–100 percent to 0–255, truncating the result; for example, 45 gives 114.75, which
     * becomes 114.
     */
    val intensity255 get() = (intensity * 255f / 100).toInt()

    /**
     * Converts the polar distance and degree direction to a horizontal offset; for example,
     * BelowRight (25, 45°) gives about 17.68.
     */
    val distanceX get() = distance * cos(direction * PI / 180).toFloat()

    /**
     * Vertical offset; for example, Below (25, 90°) gives 25 here and about 0 for distanceX.
     */
    val distanceY get() = distance * sin(direction * PI / 180).toFloat()

    override fun describeContents() = 0

    /**
     * Field order must match createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(intensity)
        dest.writeInt(blur)
        dest.writeInt(color)
        dest.writeFloat(distance)
        dest.writeFloat(direction)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayerShadow> = object : Parcelable.Creator<LayerShadow> {
            override fun createFromParcel(parcel: Parcel): LayerShadow =
                LayerShadow(
                    parcel.readString().orEmpty(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )

            override fun newArray(size: Int): Array<LayerShadow?> = arrayOfNulls(size)
        }

        @JvmField
        val None = LayerShadow("None", 45, 20, Color.BLACK, 0.01f, 0.01f)

        @JvmField
        val Below = LayerShadow("Below", 45, 20, Color.BLACK, 25f, 90f)
        @JvmField
        val Right = LayerShadow("Right", 45, 20, Color.BLACK, 25f, 0f)
        @JvmField
        val BelowRight = LayerShadow("BelowRight", 45, 20, Color.BLACK, 25f, 45f)
        @JvmField
        val BelowLeft = LayerShadow("BelowLeft", 45, 20, Color.BLACK, 25f, 135f)

    }

}
