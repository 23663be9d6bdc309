/*
 * Tracing contract: builds named spans, exposes an optional Span2 and a KeyValueBridge propagator.
 */
package tracing

import app.bridge.KeyValueBridge
import trace.Span2
import trace.SpanBuilder

interface Tracer {
    fun createSpan(spanName: CharSequence): SpanBuilder
    fun getTracer(): Span2?
    fun getPropagator(): KeyValueBridge
}
