/*
 * Holds the query pieces for the external files collection: image and video rows only, plus the
 * columns LocalMediaDataSource reads.
 */
package app.device2

import android.provider.MediaStore

internal object MediaStoreQuery {
    val filesUri = MediaStore.Files.getContentUri("external")
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DURATION
    )
    val selection =
        MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?, ?)"
    /**
     * The integer media types are passed as strings and fill the two placeholders in selection, in
     * order.
     */
    val selectionArgs = arrayOf(
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
    )
}
