package parcel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.NorviTraEditorConfig
import ixvelio.app.remove.norvitra.data.NorviTraHomeConfig
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * The Parcelable.Creator of several parcelable models, picked by kind. Each branch reads the
 * fields in the order the model's writeToParcel writes them:
 * 24 SaveImageResult, 25 ClothItem, 26 NorviTraEditorConfig, 27 NorviTraHomeConfig,
 * 28 PassportTemplate.
 */
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        24 -> SaveImageResult(
            source.readParcelable(Uri::class.java.classLoader),
            source.readParcelable<Uri>(Uri::class.java.classLoader)!!
        )

        25 -> ClothItem(source.readString(), source.readString())

        26 -> {
            val freeDpi = source.readInt()
            NorviTraEditorConfig(freeDpi, readNullableBoolean(source))
        }

        27 -> NorviTraHomeConfig(readNullableBoolean(source), readNullableBoolean(source))

        28 -> PassportTemplate(
            id = source.readInt(),
            country = source.readString(),
            documentType = source.readString().orEmpty(),
            dimension = source.readString(),
            width = source.readFloat(),
            height = source.readFloat(),
            unit = source.readString().orEmpty(),
            previewUrl = source.readString(),
            badge = source.readString(),
            dpi = source.readInt(),
            faceHeightRatio = source.readFloat(),
            headToTopRatio = source.readFloat(),
            thumbnail = source.readString(),
        )

        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        24 -> arrayOfNulls<SaveImageResult>(size)
        25 -> arrayOfNulls<ClothItem>(size)
        26 -> arrayOfNulls<NorviTraEditorConfig>(size)
        27 -> arrayOfNulls<NorviTraHomeConfig>(size)
        28 -> arrayOfNulls<PassportTemplate>(size)
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as Array<T?>

    /** A presence flag, then the value if present: 0 is null, 1 then 1 is true, 1 then 0 false. */
    private fun readNullableBoolean(source: Parcel): Boolean? =
        if (source.readInt() == 0) null else source.readInt() != 0
}
