/*
 * Describes a layer outline by id, size, blur and ARGB color, and can be written to and rebuilt
 * from a Parcel. Two shared presets, None and Default, share the same white color.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LayerOutline(
    val id: String,
    val size: Int,
    val blur: Int,
    val color: Int,
) : Parcelable {

    /**
     * Read-only alias that returns size unchanged.
     */
    val outlineSize: Int get() = size

    override fun describeContents() = 0

    /**
     * The write order here (id, size, blur, color) must match the read order in createFromParcel,
     * or the fields shift on restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(size)
        dest.writeInt(blur)
        dest.writeInt(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayerOutline> = object : Parcelable.Creator<LayerOutline> {
            override fun createFromParcel(parcel: Parcel): LayerOutline =
                LayerOutline(parcel.readString().orEmpty(), parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<LayerOutline?> = arrayOfNulls(size)
        }

        @JvmField
        val None = LayerOutline("None", 0, 0, Color.WHITE)
        @JvmField
        val Default = LayerOutline("Default_Image", 25, 0, Color.WHITE)
    }

}
