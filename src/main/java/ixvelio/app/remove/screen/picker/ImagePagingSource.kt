package ixvelio.app.remove.screen.picker

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.serialization.BucketItem
import app.serialization.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages the images of one album (a MediaStore bucket, known by its display name as the album
 * loader groups them, or every image for the "all" album) from the device's MediaStore, newest
 * first. The key is the offset of the page's first image.
 */
class ImagePagingSource(
    private val context: Context,
    private val albumId: String,
) : PagingSource<Int, MediaItem>() {

    override fun getRefreshKey(state: PagingState<Int, MediaItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaItem> = withContext(Dispatchers.IO) {
        val offset = params.key ?: 0
        try {
            val items = queryPage(offset, params.loadSize)
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = if (items.size < params.loadSize) null else offset + items.size,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private fun queryPage(offset: Int, size: Int): List<MediaItem> {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val all = albumId == BucketItem.ALL_ID
        val cursor = context.contentResolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID),
            if (all) null else "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?",
            if (all) null else arrayOf(albumId),
            "${MediaStore.Images.Media.DATE_ADDED} DESC",
        ) ?: return emptyList()
        return cursor.use {
            val items = ArrayList<MediaItem>(size)
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            if (it.moveToPosition(offset)) {
                do {
                    val id = it.getLong(idColumn)
                    items.add(MediaItem(id, ContentUris.withAppendedId(collection, id)))
                } while (items.size < size && it.moveToNext())
            }
            items
        }
    }
}
