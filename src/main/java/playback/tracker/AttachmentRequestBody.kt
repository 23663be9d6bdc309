/*
 * Streams a local attachment from its content URI into a sink in 2048-byte chunks and reports
 * progress as a whole percentage to an optional subject and callback. The media type comes from
 * the file name's MIME type and falls back to application/octet-stream when there is no name or
 * the lookup yields null. a() always returns -1, and progress is measured against the attachment's
 * recorded size.
 */
package playback.tracker

import android.content.ContentResolver
import android.content.Context
import app.util2.FileOpener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.model.api.localAttachmentUri
import app.extensions.orDefault
import io.reactivex.rxjava3.processors.PublishProcessor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import io.channel.desk.android.domain.model.LocalAttachment
import java.io.IOException

/**
 * 첨부 파일 정보를 받는 요청 바디
 */
class AttachmentRequestBody: RequestBody {

    private val attachment: LocalAttachment
    private val progressSubject: PublishProcessor<Int>?
    private val onProgress: ((Int) -> Unit)?

    private val mediaType: MediaType
    private val contentResolver: ContentResolver

    constructor(
        context: Context,
        localAttachment: LocalAttachment,
        progressSubject: PublishProcessor<Int>?,
        onProgress: ((Int) -> Unit)? = null
    ) {
        this.attachment = localAttachment
        this.progressSubject = progressSubject
        this.onProgress = onProgress

        val type = localAttachment.name
            ?.let { FileOpener.getMimeTypeFromPath(it) }
            ?.toMediaTypeOrNull()
        this.mediaType = type ?: "application/octet-stream".toMediaType()
        this.contentResolver = context.contentResolver
    }

    override fun contentLength(): Long = -1

    override fun contentType(): MediaType = mediaType

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // A missing size reads as 0, and totalBytes is raised to 1 to avoid dividing by zero, so
        // any data then reports 100 after the first chunk.
        val fileSize = attachment.size.orDefault(0L)
        val totalBytes = maxOf(1L, fileSize)
        var uploaded = 0L

        val buffer = ByteArray(2048)
        // A SecurityException is recorded to Crashlytics and rethrown as an IOException that names
        // the URI.
        val inputStream = try {
            contentResolver.openInputStream(attachment.localAttachmentUri)
        } catch (e: SecurityException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            throw IOException("Permission denied for URI: ${attachment.localAttachmentUri}", e)
        }
        // When the resolver returns null, nothing is written and no progress is reported.
        if (inputStream != null) {
            try {
                var bytesRead = inputStream.read(buffer)
                var lastProgress = -1

                while (bytesRead != -1) {
                    uploaded += bytesRead
                    sink.write(buffer, 0, bytesRead)
                    bytesRead = inputStream.read(buffer)

                    // Counts bytes already written: with a size of 4096, the two chunks report 50
                    // and then 100.
                    val progressValue = minOf(100L * uploaded / totalBytes, 100L).toInt()

                    // Unchanged values are skipped, except 100, which is reported again together
                    // with onComplete for every later chunk.
                    if (progressValue != lastProgress || progressValue == 100) {
                        lastProgress = progressValue
                        progressSubject?.onNext(progressValue)
                        onProgress?.invoke(progressValue)

                        if (progressValue == 100) {
                            progressSubject?.onComplete()
                        }
                    }
                }
            } catch (e: Throwable) {
                try {
                    inputStream.close()
                } catch (ignored: Exception) {
                }
                throw e
            }
            // Close errors are ignored
            try {
                inputStream.close()
            } catch (ignored: Exception) {
            }
        }
    }

    companion object
}
