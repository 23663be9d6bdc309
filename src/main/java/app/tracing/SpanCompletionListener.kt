/*
 * Callback for the end of a traced request, where the response and the throwable may be null.
 */
package app.tracing

import com.datadog.android.trace.api.span.DatadogSpan
import okhttp3.Request
import okhttp3.Response

interface SpanCompletionListener {

    fun onRequestCompleted(request: Request, span: DatadogSpan, response: Response?, throwable: Throwable?)
}
