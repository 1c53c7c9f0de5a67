package creators

import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/**
 * Reads a TextStyleBuilder back from a parcel, in the order writeToParcel wrote it: id, size,
 * colour, then each optional field as a presence flag and its value. kind tags the creator.
 */
class TextStyleBuilderCreator(@JvmField val kind: Int) : Parcelable.Creator<TextStyleBuilder> {

    private fun Parcel.readOptionalInt(): Int? = if (readInt() != 0) readInt() else null

    override fun createFromParcel(parcel: Parcel): TextStyleBuilder = TextStyleBuilder(
        id = parcel.readString().orEmpty(),
        textSize = parcel.readFloat(),
        textColor = parcel.readInt(),
        gravity = parcel.readOptionalInt(),
        backgroundColor = parcel.readOptionalInt(),
        textAppearance = parcel.readOptionalInt(),
        typeface = parcel.readOptionalInt(),
        paintFlag = parcel.readOptionalInt(),
    )

    override fun newArray(size: Int): Array<TextStyleBuilder?> = arrayOfNulls(size)
}
