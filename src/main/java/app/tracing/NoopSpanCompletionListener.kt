/*
 * Completion listener whose callback does nothing with the request, span, response or throwable.
 */
package app.tracing

import com.datadog.android.trace.api.span.DatadogSpan
import i11.b0_2
import i11.d0_2

class NoopSpanCompletionListener : SpanCompletionListener {

    override fun onRequestCompleted(request: b0_2, span: DatadogSpan, response: d0_2?, throwable: Throwable?) {
        // do nothing
    }
}
