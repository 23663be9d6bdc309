/*
 * Builds a one-line request summary from its method and protocol, adding body length and content
 * type unless the body is empty and untyped.
 */
package telemetry

import okhttp3.Request
import java.io.IOException

/**
 * Describes a request in a compact single-line form: its method and target, followed by the
 * body length and media type when the body declares either of them.
 */
internal fun describeRequest(request: Request): String {
    val method = request.method
    val protocol = request.url
    val body = request.body
    val bodyLength = try {
        // A missing body and a failed length read both count as length zero.
        body?.contentLength() ?: 0L
    } catch (e: IOException) {
        0L
    }
    val contentType = body?.contentType()

    return if (contentType == null && bodyLength == 0L) {
        method + "•" + protocol
    } else {
        method + "•" + protocol + "•" + bodyLength + "•" + contentType
    }
}
