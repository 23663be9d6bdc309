/*
 * Lists the newest images and videos from the media store as MediaItem values. getMediaItems
 * builds a Bundle query from MediaStoreQuery with a limit and a descending date-added sort, runs
 * it on the IO dispatcher, and reads each row through the file-local column helpers. Each item's
 * uri is rebuilt from its numeric id under the video or image collection that toUri picks.
 */
package app.device2

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import io.channel.desk.android.domain.model.FileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaItem

internal class LocalMediaDataSource(
    private val contentResolver: ContentResolver
) : MediaDataSource {

    /**
     * Videos map to the video collection and every other type maps to the images collection.
     */
    private fun Int.toUri(): Uri {
        return when (this) {
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    override suspend fun getMediaItems(limit: Int): List<MediaItem> = withContext(Dispatchers.IO) {
        val items = mutableListOf<MediaItem>()
        // The Bundle form of query needs API level 26 or higher; it carries the limit, selection
        // and sort together.
        val args = Bundle().apply {
            putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, limit)
            putString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStoreQuery.selection)
            putStringArray(
                android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                MediaStoreQuery.selectionArgs
            )
            // Sorting by DATE_ADDED descending together with the limit returns the newest items:
            // limit 30 gives at most the 30 most recently added.
            putStringArray(
                android.content.ContentResolver.QUERY_ARG_SORT_COLUMNS,
                arrayOf(MediaStore.Files.FileColumns.DATE_ADDED)
            )
            putInt(
                android.content.ContentResolver.QUERY_ARG_SORT_DIRECTION,
                android.content.ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            )
        }

        val cursor = contentResolver.query(
            MediaStoreQuery.filesUri,
            MediaStoreQuery.projection,
            args,
            null
        )

        // A null cursor leaves the list empty.
        cursor?.use { c ->
            while (c.moveToNext()) {
                val id = c.readLongColumn(MediaStore.Files.FileColumns._ID)
                val name = c.readStringColumn(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val type = c.readIntColumn(MediaStore.Files.FileColumns.MEDIA_TYPE)
                val size = c.readLongColumn(MediaStore.Files.FileColumns.SIZE)
                val durationMs = c.readLongColumn(MediaStore.Files.FileColumns.DURATION)
                // Example: a video row with id 42 becomes the external video content URI with
                // "/42" appended.
                val fileUri = Uri.withAppendedPath(type.toUri(), id.toString())
                // Types other than image and video map to FileType.File.
                val fileType = when (type) {
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> FileType.Image
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> FileType.Video
                    else -> FileType.File
                }

                items.add(
                    MediaItem(
                        id = id,
                        uri = fileUri,
                        name = name,
                        size = size,
                        duration = durationMs,
                        type = fileType
                    )
                )
            }
        }

        items.toList()
    }
}

/**
 * Each helper below throws IllegalArgumentException when its column is not in the projection.
 */
private fun Cursor.readStringColumn(name: String): String? {
    val index = getColumnIndex(name)
    require(index >= 0) { "There is not $name in cursor. Check your projection column name." }
    return getString(index)
}

private fun Cursor.readIntColumn(name: String): Int {
    val index = getColumnIndex(name)
    require(index >= 0) { "There is not $name in cursor. Check your projection column name." }
    return getInt(index)
}

private fun Cursor.readLongColumn(name: String): Long {
    val index = getColumnIndex(name)
    require(index >= 0) { "There is not $name in cursor. Check your projection column name." }
    return getLong(index)
}
