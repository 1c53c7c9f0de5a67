/*
 * Pages through the device's videos for one album, reading MediaStore's video table newest first.
 * load runs the query on the IO dispatcher from the offset key (0 for the first page). It turns
 * the rows into a page whose previous and next keys are offsets too, and a short page ends paging.
 * Each query opens a fresh cursor and walks it from the offset, collecting up to the load size of
 * video ids as content URIs.
 */
package ixvelio.app.remove.screen.video.picker

import android.content.ContentUris
import android.provider.MediaStore
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.billing.VideoMediaStore
import app.serialization.BucketItem
import app.serialization.MediaItem
import app.serialization.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The videos of one album, newest first, a page at a time; the "all" album holds every video. The
 * key is the offset of the page's first video.
 */
class VideoPagingSource(
    private val store: VideoMediaStore,
    private val album: BucketItem,
) : PagingSource<Int, MediaItem>() {

    /**
     * With no refresh key, a refresh starts again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, MediaItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaItem> = withContext(Dispatchers.IO) {
        val offset = params.key ?: 0
        try {
            val items = query(offset, params.loadSize)
            // With offset 40 and load size 20, 20 items give prevKey 20 and nextKey 60; 12 items
            // give no nextKey.
            LoadResult.Page(
                data = items,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (items.size < params.loadSize) null else offset + items.size,
            )
        } catch (e: Exception) {
            // Any exception from the query becomes an error page instead of being thrown.
            LoadResult.Error(e)
        }
    }

    private fun query(offset: Int, count: Int): List<MediaItem> {
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // The album loader keys albums by their bucket's display name.
        val selection = if (album.isAll) null else "${MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME} = ?"
        val args = if (album.isAll) null else arrayOf(album.id)
        // A null cursor gives an empty page, which ends paging.
        val cursor = store.context.contentResolver.query(
            collection,
            VideoMediaStore.PROJECTION,
            selection,
            args,
            "${MediaStore.Video.VideoColumns.DATE_ADDED} DESC",
        ) ?: return emptyList()
        return cursor.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
            val items = ArrayList<MediaItem>(count)
            // An offset past the last row moves nowhere and leaves the list empty.
            if (it.moveToPosition(offset)) {
                do {
                    val id = it.getLong(idColumn)
                    // Each item's uri is the video's id appended to the external video collection.
                    items.add(MediaItem(id, ContentUris.withAppendedId(collection, id), MediaType.VIDEO))
                } while (items.size < count && it.moveToNext())
            }
            items
        }
    }
}
