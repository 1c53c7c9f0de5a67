/*
 * Describes a background layer for the editor menu. It holds either a color string or an image
 * uri, plus the layer's title, id, transform, lock and visibility flags, shadow, outline and
 * generation style id. It flattens all of these into a Parcel so the item can be passed through
 * Android parcels. writeToParcel and CREATOR must stay in step: the reader takes fields in exactly
 * the write order, so adding or reordering a field means changing both.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import editor.menu.callbacks.EditorItem
import extensions.isSampleItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuBackgroundItem(
    val color: String? = null,
    val uri: Uri? = null,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    val generationStyleId: String? = null
) : EditorItem, Parcelable {

    /**
     * A background layer reports no adjustments and is never replaceable; these are getters rather
     * than constructor fields, so they take no part in equals, hashCode, copy or the parcel.
     */
    override val adjusts: List<LayerAdjust>
        get() = emptyList()

    override val isReplaceable: Boolean
        get() = false

    /**
     * This is worked out again from the isSampleItem extension on each access instead of being
     * stored, which is why writeToParcel does not write it.
     */
    override val isSample: Boolean
        get() = isSampleItem()

    override val wasReplaced: Boolean
        get() = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeParcelable(uri, flags)
        out.writeString(title)
        out.writeInt(layerId)
        transformInfo.writeToParcel(out, flags)
        // Booleans are written as 1 or 0 ints, and the reader maps any nonzero value back to true.
        out.writeInt(if (isLocked) 1 else 0)
        out.writeInt(if (isShow) 1 else 0)
        shadow.writeToParcel(out, flags)
        outline.writeToParcel(out, flags)
        out.writeString(generationStyleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Reads the fields in the order written by writeToParcel.
        @JvmField
        val CREATOR: Parcelable.Creator<EditorMenuBackgroundItem> =
            object : Parcelable.Creator<EditorMenuBackgroundItem> {
                // The title is always written from a non-null property, so the !! can only fail on
                // a parcel that writeToParcel did not produce. Nested transform, shadow and
                // outline values are rebuilt through their own CREATOR objects, matching how they
                // were written.
                override fun createFromParcel(parcel: Parcel): EditorMenuBackgroundItem =
                    EditorMenuBackgroundItem(
                        parcel.readString(),
                        parcel.readParcelable(EditorMenuBackgroundItem::class.java.classLoader),
                        parcel.readString()!!,
                        parcel.readInt(),
                        LayerTransformInfo.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        LayerShadow.CREATOR.createFromParcel(parcel),
                        LayerOutline.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                    )

                // Returns an all-null array of the requested size for typed array reads.
                override fun newArray(size: Int): Array<EditorMenuBackgroundItem?> = arrayOfNulls(size)
            }
    }
}
