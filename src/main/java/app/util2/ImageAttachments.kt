/*
 * Re-encodes image attachments into the app cache and reads EXIF orientation into a Matrix.
 * compressImageAttachment first filters by file type, quality and MIME type. It then picks an
 * output format from the name, decodes the full bitmap through decodeBitmap and writes it to a
 * temporary file. The result is a new LocalAttachment pointing at that file. Anything it chooses
 * not to touch is returned as the same object.
 */
package app.util2

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.api.localAttachmentUri
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import io.channel.desk.android.domain.model.FileType
import io.channel.desk.android.domain.model.LocalAttachment
import okhttp3.MediaType.Companion.toMediaType
import org.apache.commons.io.FilenameUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ImageAttachments {

    companion object {

        /**
         * Sample size 1 decodes at full resolution, and the bitmap must be mutable.
         */
        private fun configureDecoder(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {

            decoder.setTargetSampleSize(1);
            decoder.isMutableRequired = true;
        }

        private fun decodeBitmap(contentResolver: ContentResolver, uri: Uri): Bitmap {

            val source = ImageDecoder.createSource(contentResolver, uri)
            val bitmap = ImageDecoder.decodeBitmap(source, ::configureDecoder)
            return bitmap;
        }

        /**
         * Orientation steps are appended to the caller's matrix with post operations, and that
         * same matrix is returned. A null uri, a stream that cannot be opened or an IOException
         * leave it untouched.
         */
        fun applyExifOrientation(uri: Uri?, matrix: Matrix): Matrix {

            return uri?.let {
                try {
                    ChannelDeskApplication.application.contentResolver.openInputStream(uri)
                        ?.use { inputStream ->
                            when (ExifInterface(inputStream).getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL
                            )) {
                                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1F, 1F)
                                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180F)
                                ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1F, -1F)
                                // Transpose and transverse are a vertical flip followed by a 90 or
                                // 270 degree turn. Because both steps are post operations,
                                // swapping their order would produce a different transform.
                                ExifInterface.ORIENTATION_TRANSPOSE -> {
                                    matrix.postScale(1F, -1F)
                                    matrix.postRotate(90F)
                                }

                                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90F)
                                ExifInterface.ORIENTATION_TRANSVERSE -> {
                                    matrix.postScale(1F, -1F)
                                    matrix.postRotate(270F)
                                }

                                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270F)
                            }
                            matrix
                        } ?: matrix
                } catch (e: IOException) {
                    e.printStackTrace()
                    matrix
                }
            } ?: matrix
        }

        fun compressImageAttachment(localAttachment: LocalAttachment, imageQuality: ImageQuality): LocalAttachment {

            // Non-image types and Origin quality return the input unchanged.
            if (localAttachment.type == FileType.Image) {

                when (imageQuality) {
                    ImageQuality.Origin -> return localAttachment
                    else -> {}
                }

                // Only attachments whose MIME type is an image get re-encoded
                FileOpener.getMimeTypeFromPath(localAttachment.name)
                    ?.toMediaType()
                    ?.takeIf { it.type == "image" }
                    ?: return localAttachment

                // let runs even when the lowercased value is null. Null falls into the else branch
                // and is encoded as JPEG.
                FilenameUtils.getExtension(localAttachment.name)?.lowercase().let {

                    // gif and webp return the original untouched, png stays PNG, and jpeg, jpg or
                    // any other value become JPEG.
                    val compressFormat = when (it) {
                        "gif" -> null
                        "png" -> Bitmap.CompressFormat.PNG
                        "jpeg" -> Bitmap.CompressFormat.JPEG
                        "jpg" -> Bitmap.CompressFormat.JPEG
                        "webp" -> null
                        else -> Bitmap.CompressFormat.JPEG
                    } ?: return localAttachment
                    val extension = when (compressFormat) {
                        Bitmap.CompressFormat.JPEG -> "jpg"
                        Bitmap.CompressFormat.PNG -> "png"
                        else -> it
                    }

                    val contentResolver = ChannelDeskApplication.application.contentResolver

                    // Decoding and file errors are not caught here and propagate to the caller.
                    val bitmap = decodeBitmap(contentResolver, localAttachment.localAttachmentUri)

                    // The timestamp is only a name prefix. createTempFile adds its own unique
                    // part, so two calls within the same second still get separate files.
                    val cache = File.createTempFile(
                        LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                        "." + extension,
                        ChannelDeskApplication.application.cacheDir
                    )
                    val outputStream = FileOutputStream(cache)

                    // The original name takes the new extension. Without an original name, the
                    // temporary file's name is used.
                    val fileName = localAttachment.name?.let { originalName -> extension?.let { file -> FileOpener.replaceExtension(originalName, file) } } ?: cache.name
                    try {
                        applyExifOrientation(localAttachment.localAttachmentUri, Matrix())

                        // PNG is lossless, so the quality factor only affects JPEG output.
                        Bitmap.createBitmap(bitmap).compress(
                            compressFormat,
                            imageQuality.getQualityFactor(),
                            outputStream
                        )
                    } finally {
                        outputStream.close()
                    }
                    // The new attachment keeps the id but takes its size and URI from the cache
                    // file just written.
                    return LocalAttachment(
                        id = localAttachment.id,
                        name = fileName,
                        size = cache.length(),
                        uriString = cache.toUri().toString(),
                        type = FileType.Image
                    )
                }
            }

            return localAttachment
        }
    }
}
