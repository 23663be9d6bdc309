/*
 * Callback for the end of a traced request, where the response and the throwable may be null.
 */
package app.tracing

import com.datadog.android.trace.api.span.DatadogSpan
import i11.b0_2
import i11.d0_2

interface SpanCompletionListener {

    fun onRequestCompleted(request: b0_2, span: DatadogSpan, response: d0_2?, throwable: Throwable?)
}
