package mapping

import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore
import app.serialization.MediaEntry

/**
 * Reads the album loaders' cursor row (id, bucket id, bucket name) into a MediaEntry keyed by the
 * bucket's display name; a row without an id gives null. [kind] 8 reads videos, any other kind
 * images. [store] is the media store the rows come from.
 */
class CursorMapper(private val store: Any, private val kind: Int) : (Cursor) -> MediaEntry? {
    override fun invoke(cursor: Cursor): MediaEntry? {
        val idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
        if (idColumn < 0 || cursor.isNull(idColumn)) return null
        val id = cursor.getLong(idColumn)
        val nameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
        val bucket = if (nameColumn >= 0) cursor.getString(nameColumn).orEmpty() else ""
        val collection = if (kind == 8) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        return MediaEntry(id, ContentUris.withAppendedId(collection, id), bucket)
    }
}
