package ixvelio.app.remove.melvovan.data.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Where a layer sits on the template canvas: its centre in canvas pixels, its scale on each axis,
 * its rotation in degrees (0 to 360) and whether it is mirrored.
 */
@Keep
data class Position(
    @SerializedName("center")
    val center: Center = Center(),
    @SerializedName("scl_x")
    val sclX: Float = 1f,
    @SerializedName("scl_y")
    val sclY: Float = 1f,
    @SerializedName("rotation")
    val rotation360: Float = 0f,
    @SerializedName("flip_horizontal")
    val isFlipHorizontal: Boolean? = null,
    @SerializedName("flip_vertical")
    val isFlipVertical: Boolean? = null,
) : JsonParcelable() {
    @Keep
    data class Center(
        @SerializedName("x")
        val x: Float = 0f,
        @SerializedName("y")
        val y: Float = 0f,
    )

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(Position::class.java)
    }
}
