/*
 * Holds a cached response's send and receive timestamps, TLS flag and headers. An entry is built
 * either from a response object or from a serialized source, and writeTo writes it back in the
 * same line-based layout. Cache-Control and content type are parsed from the headers lazily, on
 * first access.
 */
package app.network4

import app.utils.addHeaderLine
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource
import java.io.IOException
import kotlin.LazyThreadSafetyMode

class ResponseCacheEntry {
    /**
     * NONE skips synchronization: the first getter computes the value, and later calls reuse it.
     */
    private val cacheControl: Lazy<CacheControl> = lazy(LazyThreadSafetyMode.NONE) {
        computeCacheControl()
    }
    private val contentType: Lazy<MediaType?> = lazy(LazyThreadSafetyMode.NONE) {
        computeContentType()
    }

    private val sentRequestMillis: Long
    private val receivedResponseMillis: Long
    private val tls: Boolean
    private val headers: Headers

    constructor(source: BufferedSource) {
        val headerBuilder = Headers.Builder()
        // Reads must follow writeTo's order exactly: sent time, received time, TLS flag, header
        // count, then that many header lines.
        sentRequestMillis = source.readUtf8LineStrict().toLong()
        receivedResponseMillis = source.readUtf8LineStrict().toLong()
        val tlsFlag = source.readUtf8LineStrict().toInt()
        // A written flag of 1 restores true, and 0 restores false.
        tls = tlsFlag > 0
        val headerCount = source.readUtf8LineStrict().toInt()
        for (index in 0 until headerCount) {
            addHeaderLine(headerBuilder, source.readUtf8LineStrict())
        }
        headers = headerBuilder.build()
    }

    constructor(response: Response) {
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
        tls = response.handshake != null
        headers = response.headers
    }

    private fun computeCacheControl(): CacheControl = CacheControl.parse(headers)

    private fun computeContentType(): MediaType? {
        val contentTypeHeader = headers["Content-Type"]
        // A missing Content-Type header gives a null content type rather than an error.
        return contentTypeHeader?.let { it.toMediaTypeOrNull() }
    }

    fun getCacheControl(): CacheControl = cacheControl.getValue()

    fun getContentType(): MediaType? = contentType.getValue()

    fun getReceivedResponseMillis(): Long = receivedResponseMillis

    fun getHeaders(): Headers = headers

    fun getSentRequestMillis(): Long = sentRequestMillis

    fun isTls(): Boolean = tls

    @Throws(IOException::class)
    fun writeTo(sink: BufferedSink) {
        // Each value ends with byte 10, the ASCII line feed, so the source constructor can read
        // the fields back one line at a time.
        sink.writeDecimalLong(sentRequestMillis).writeByte(10)
        sink.writeDecimalLong(receivedResponseMillis).writeByte(10)
        sink.writeDecimalLong(if (tls) 1L else 0L).writeByte(10)
        sink.writeDecimalLong(headers.size.toLong()).writeByte(10)
        val size = headers.size
        // One "name: value" line per header
        for (index in 0 until size) {
            sink.writeUtf8(headers.name(index)).writeUtf8(": ").writeUtf8(headers.value(index)).writeByte(10)
        }
    }
}
