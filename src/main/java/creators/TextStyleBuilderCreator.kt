package creators

import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/**
 * Reads a TextStyleBuilder back in the order TextStyleBuilder.writeToParcel writes it: id, size,
 * colour, then each optional field as a presence flag followed by its value.
 */
class TextStyleBuilderCreator(private val kind: Int) : Parcelable.Creator<TextStyleBuilder> {

    override fun createFromParcel(parcel: Parcel): TextStyleBuilder {
        val id = parcel.readString().orEmpty()
        val textSize = parcel.readFloat()
        val textColor = parcel.readInt()
        fun optional(): Int? = if (parcel.readInt() != 0) parcel.readInt() else null
        val gravity = optional()
        val backgroundColor = optional()
        val textAppearance = optional()
        val typeface = optional()
        val paintFlag = optional()
        return TextStyleBuilder(id, textSize, textColor, gravity, backgroundColor, textAppearance, typeface, paintFlag)
    }

    override fun newArray(size: Int): Array<TextStyleBuilder?> = arrayOfNulls(size)

    override fun toString(): String = "TextStyleBuilderCreator($kind)"
}
