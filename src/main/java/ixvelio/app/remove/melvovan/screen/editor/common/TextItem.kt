package ixvelio.app.remove.melvovan.screen.editor.common

import android.os.Parcel
import android.os.Parcelable

/**
 * A text layer's content and look: the text, its size in sp, colour, gravity, font, letter spacing
 * (in ems), line height (a multiplier), background colour and whether it is shown in capitals.
 * id tells apart texts of the same content (a template's text keeps its concept's identity).
 */
data class TextItem(
    val id: String,
    val text: String,
    val textSize: Float = 16f,
    val textColor: Int = android.graphics.Color.BLACK,
    val gravity: Int = android.view.Gravity.CENTER,
    val font: TextFont = TextFont(0, 0, null),
    val letterSpacing: Float = 0.05f,
    val lineHeight: Float = 1f,
    val backgroundColor: Int = android.graphics.Color.TRANSPARENT,
    val allCaps: Boolean = false,
) : Parcelable {

    /** The typeface style (Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC) the font is drawn in. */
    val textStyle: Int
        get() = font.style

    override fun describeContents(): Int = 0

    /** Read back in this order by TextItemCreator. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        out.writeFloat(textSize)
        out.writeInt(textColor)
        out.writeInt(gravity)
        font.writeToParcel(out, flags)
        out.writeFloat(letterSpacing)
        out.writeFloat(lineHeight)
        out.writeInt(backgroundColor)
        out.writeInt(if (allCaps) 1 else 0)
    }

    /**
     * A bundled font (fontResId, a res/font id; 0 for the system font), the typeface style it is
     * drawn in and the variant label it was chosen by ("regular", "bold", ...).
     */
    data class TextFont(
        @JvmField val fontResId: Int,
        @JvmField val style: Int,
        @JvmField val variant: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /** Read back in this order by TextFontCreator. */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(fontResId)
            out.writeInt(style)
            out.writeString(variant)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextFont> = TextFontCreator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextItem> = TextItemCreator()
    }
}
