package app.serialization

import android.net.Uri

/**
 * One MediaStore row read by the album loaders: the item's content uri and the bucket (album) it
 * belongs to, keyed by the bucket's display name.
 */
data class MediaEntry(
    @JvmField val id: Long,
    @JvmField val uri: Uri,
    @JvmField val bucketId: String,
    @JvmField val dateAdded: Long = 0L,
)
