/*
 * Turns a picker result into a Uri and reads a FileDetail with name, size and FileType from file
 * or content Uris. getPickedUri is called first with the activity result, then getFileDetail is
 * called with that Uri. parseUri wraps Uri.parse and turns any exception into null.
 */
package app.util2

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.dordavel.channel.desk.android.model.etc.FileDetail
import io.channel.desk.android.domain.model.FileType
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object FileHelper {
    /**
     * Only image and video MIME prefixes are told apart. A null or any other type becomes
     * FileType.File.
     */
    private fun getFileTypeFromMime(mimeType: String?): FileType {
        return if (mimeType?.startsWith("image") == true) {
            FileType.Image
        } else if (mimeType?.startsWith("video") == true) {
            FileType.Video
        } else {
            FileType.File
        }
    }

    /**
     * A null intent gives null, and each branch checks its own expected result code before reading
     * a Uri.
     */
    fun getPickedUri(resultCode: Int, data: Intent?): Uri? {
        data ?: return null

        return if (IntentBuilder.isPhotoPickerAvailable()) {
            if (resultCode != Activity.RESULT_OK) return null

            val clipData = data.clipData
            val uri = data.data
            // Uses the first clip item's Uri. It falls back to data.data when clip data is absent
            // or empty, or when its first item has no Uri.
            clipData?.run {
                if (itemCount > 0) this else null
            }?.run {
                getItemAt(0)
            }?.uri ?: uri
        } else {
            if (resultCode != 0x15) return null

            // Otherwise the picked uri is delivered in the extras.
            data.extras?.getParcelable<Uri>("SINGLE_MEDIA_INTENT_KEY")
        }
    }

    fun getFileDetail(context: Context, uri: Uri?): FileDetail? {
        uri ?: return null

        // For file Uris, the MIME type comes from the path extension and the size from
        // File.length, which is 0 for a missing file.
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            val path = uri.path ?: return null
            val extension = MimeTypeMap.getFileExtensionFromUrl(path)
            val type =
                getFileTypeFromMime(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))
            val file = File(path)
            val name = file.name
            val size = file.length()

            return FileDetail(
                uri = uri,
                name = name,
                size = size,
                type = type
            )
        } else if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            // The resolver's type is tried first and the path extension second. An exception only
            // makes the type null, which gives FileType.File. A null path returns null from
            // getFileDetail itself.
            return runCatching {
                context.contentResolver.getType(uri) ?: run {
                    val path = uri.path ?: return null
                    val extension = MimeTypeMap.getFileExtensionFromUrl(path)
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                }
            }.getOrNull().run {
                context
                    .contentResolver
                    .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null)
                    .use { cursor ->
                        cursor ?: return null
                        // Only the first row is read. A null cursor or an empty result gives null.
                        if (!cursor.moveToNext()) return null

                        val size = cursor.getColumnIndex(OpenableColumns.SIZE)
                            .run { if (cursor.isNull(this)) null else cursor.getLong(this) }
                        val type = getFileTypeFromMime(this)
                        val name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            .run { if (cursor.isNull(this)) null else cursor.getString(this) }
                            ?: when (type) {
                                FileType.Image -> "channel_desk_image_${TimeUtils2.now().toDuration(DurationUnit.SECONDS).inWholeSeconds}.jpg"
                                FileType.Video -> "channel_desk_video_${TimeUtils2.now().toDuration(DurationUnit.SECONDS).inWholeSeconds}.mp4"
                                FileType.Audio -> "channel_desk_audio_${TimeUtils2.now().toDuration(DurationUnit.SECONDS).inWholeSeconds}.mp3"
                                FileType.File -> "channel_desk_file_${TimeUtils2.now().toDuration(DurationUnit.SECONDS).inWholeSeconds}"
                            }


                        FileDetail(
                            uri = uri,
                            name = name,
                            size = size ?: 0,
                            type = type
                        )
                    }
            }
        }
        // Schemes other than file and content give null.
        return null
    }

    fun parseUri(url: String) : Uri? {
        return try {
            Uri.parse(url)
        } catch (e: Exception) {
            null
        }
    }
}
