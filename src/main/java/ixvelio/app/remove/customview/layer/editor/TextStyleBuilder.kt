/*
 * Describes a text style keyed by id. Text size defaults to 24 and text color to white, and the
 * remaining integer fields are optional. equals, hashCode and toString are written out over all
 * eight fields. writeToParcel writes id, size and color, then each nullable field as a flag plus
 * value. Reading back is done by the TextStyleBuilderCreator exposed as CREATOR, which has to
 * consume fields in the same order and with the same flag layout.
 */
package ixvelio.app.remove.customview.layer.editor

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import creators.TextStyleBuilderCreator

data class TextStyleBuilder (
	val id: String,
	val textSize: Float = 24f,
	val textColor: Int = Color.WHITE,
	val gravity: Int? = null,
	val backgroundColor: Int? = null,
	val textAppearance: Int? = null,
	val typeface: Int? = null,
	val paintFlag: Int? = null
): Parcelable {
	companion object {
		@Suppress("unused")
		@JvmField
		val CREATOR = TextStyleBuilderCreator(23)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TextStyleBuilder) return false
		// textSize is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
		// matches Float.hashCode.
		return this.id == other.id && this.textSize.compareTo(other.textSize) == 0 && this.textColor == other.textColor && this.gravity == other.gravity && this.backgroundColor == other.backgroundColor && this.textAppearance == other.textAppearance && this.typeface == other.typeface && this.paintFlag == other.paintFlag
	}

	override fun hashCode(): Int {
		// A null field hashes as 0, the same as a field holding 0. This only causes collisions;
		// equal objects still hash equally.
		return ((((((((this.id.hashCode() * 31 + textSize.hashCode()) * 31) + this.textColor) * 31 + (this.gravity ?: 0)) * 31) + (this.backgroundColor ?: 0)) * 31 + (this.textAppearance ?: 0)) * 31 + (this.typeface ?: 0)) * 31 + (this.paintFlag ?: 0)
	}

	override fun toString(): String {
		val id = this.id
		return "TextStyleBuilder(id=" + id + ", textSize=" + this.textSize + ", textColor=" + this.textColor + ", gravity=" + this.gravity + ", backgroundColor=" + this.backgroundColor + ", textAppearance=" + this.textAppearance + ", typeface=" + this.typeface + ", paintFlag=" + this.paintFlag + ")"
	}

	// Nullable fields are written as a presence flag followed by the value.
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeFloat(textSize)
		out.writeInt(textColor)
		// Presence flag 1 is followed by the value, while 0 stands alone. For example, a null
		// gravity with backgroundColor set writes 0, then 1 and the color.
		if(gravity != null) {
			out.writeInt(1)
			out.writeInt(gravity)
		} else {
			out.writeInt(0)
		}
		if(backgroundColor != null) {
			out.writeInt(1)
			out.writeInt(backgroundColor)
		} else {
			out.writeInt(0)
		}
		if(textAppearance != null) {
			out.writeInt(1)
			out.writeInt(textAppearance)
		} else {
			out.writeInt(0)
		}
		if(typeface != null) {
			out.writeInt(1)
			out.writeInt(typeface)
		} else {
			out.writeInt(0)
		}
		if(paintFlag != null) {
			out.writeInt(1)
			out.writeInt(paintFlag)
		} else {
			out.writeInt(0)
		}
	}
}
