/*
 * Holds a cached response's send and receive timestamps, TLS flag and headers. An entry is built
 * either from a response object or from a serialized source, and writeTo writes it back in the
 * same line-based layout. Cache-Control and content type are parsed from the headers lazily, on
 * first access.
 */
package app.network4

import app.utils.addHeaderLine
import i11.d0_2
import i11.d_2
import i11.u_2
import i11.x_2
import java.io.IOException
import kotlin.LazyThreadSafetyMode
import x11.f_2
import x11.g_2

class ResponseCacheEntry {
    /**
     * NONE skips synchronization: the first getter computes the value, and later calls reuse it.
     */
    private val cacheControl: Lazy<d_2> = lazy(LazyThreadSafetyMode.NONE) {
        computeCacheControl()
    }
    private val contentType: Lazy<x_2?> = lazy(LazyThreadSafetyMode.NONE) {
        computeContentType()
    }

    private val sentRequestMillis: Long
    private val receivedResponseMillis: Long
    private val tls: Boolean
    private val headers: u_2

    constructor(source: g_2) {
        val headerBuilder = u_2.a_2()
        // Reads must follow writeTo's order exactly: sent time, received time, TLS flag, header
        // count, then that many header lines.
        sentRequestMillis = source.l().toLong()
        receivedResponseMillis = source.l().toLong()
        val tlsFlag = source.l().toInt()
        // A written flag of 1 restores true, and 0 restores false.
        tls = tlsFlag > 0
        val headerCount = source.l().toInt()
        for (index in 0 until headerCount) {
            addHeaderLine(headerBuilder, source.l())
        }
        headers = headerBuilder.f()
    }

    constructor(response: d0_2) {
        sentRequestMillis = response.Q()
        receivedResponseMillis = response.O()
        tls = response.z() != null
        headers = response.D()
    }

    private fun computeCacheControl(): d_2 = d_2.n.b(headers)

    private fun computeContentType(): x_2? {
        val contentTypeHeader = headers.a("Content-Type")
        // A missing Content-Type header gives a null content type rather than an error.
        return contentTypeHeader?.let { x_2.e.b(it) }
    }

    fun getCacheControl(): d_2 = cacheControl.getValue()

    fun getContentType(): x_2? = contentType.getValue()

    fun getReceivedResponseMillis(): Long = receivedResponseMillis

    fun getHeaders(): u_2 = headers

    fun getSentRequestMillis(): Long = sentRequestMillis

    fun isTls(): Boolean = tls

    @Throws(IOException::class)
    fun writeTo(sink: f_2) {
        // Each value ends with byte 10, the ASCII line feed, so the source constructor can read
        // the fields back one line at a time.
        sink.p(sentRequestMillis).writeByte(10)
        sink.p(receivedResponseMillis).writeByte(10)
        sink.p(if (tls) 1L else 0L).writeByte(10)
        sink.p(headers.size().toLong()).writeByte(10)
        val size = headers.size()
        // One "name: value" line per header
        for (index in 0 until size) {
            sink.k(headers.d(index)).k(": ").k(headers.l(index)).writeByte(10)
        }
    }
}
