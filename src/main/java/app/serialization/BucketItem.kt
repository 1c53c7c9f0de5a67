package app.serialization

import android.net.Uri

/**
 * One album of the media pickers: a MediaStore bucket (or the synthetic "all" entry, id "-1000L"),
 * its display name, the newest item's uri as thumbnail and how many items it holds.
 */
data class BucketItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val thumbnail: Uri?,
    @JvmField val count: Int,
) {
    /** True for the entry that stands for every bucket at once. */
    val isAll: Boolean
        get() = id == ALL_ID

    companion object {
        const val ALL_ID = "-1000L"
    }
}
