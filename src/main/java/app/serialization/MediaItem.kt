package app.serialization

import android.net.Uri

/**
 * One picture of a paged gallery list: its MediaStore id (also the epoxy model id) and content uri.
 */
data class MediaItem(
    @JvmField val id: Long,
    @JvmField val uri: Uri,
    @JvmField val mediaType: MediaType = MediaType.IMAGE,
)
