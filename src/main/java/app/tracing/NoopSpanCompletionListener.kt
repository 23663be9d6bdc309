/*
 * Completion listener whose callback does nothing with the request, span, response or throwable.
 */
package app.tracing

import com.datadog.android.trace.api.span.DatadogSpan
import okhttp3.Request
import okhttp3.Response

class NoopSpanCompletionListener : SpanCompletionListener {

    override fun onRequestCompleted(request: Request, span: DatadogSpan, response: Response?, throwable: Throwable?) {
        // do nothing
    }
}
