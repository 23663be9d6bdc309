/*
 * Uploads a file from disk as an OkHttp request body. It reports the file's size as the content
 * length and a media type looked up from the path, and it copies the file's bytes into the sink on
 * each write.
 */
package net.evdaren

import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import app.util2.FileOpener

class FileRequestBody(path: String) :
    RequestBody() {
    private val file: File = File(path)
    private val mediaType: MediaType =
        (FileOpener.getMimeTypeFromPath(path) ?: "").toMediaType()


    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType {
        return mediaType
    }

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(bufferSize)
        var len: Int
        val fis = FileInputStream(file)
        try {
            // Copies in 2048-byte chunks until read returns -1; the finally block closes the
            // stream even if a sink write throws.
            while (fis.read(buffer).also { len = it } != -1) {
                sink.write(buffer, 0, len)
            }
        } finally {
            fis.close()
        }
    }

    companion object {
        private const val bufferSize = 2048
    }
}
