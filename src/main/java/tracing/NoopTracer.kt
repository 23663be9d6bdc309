/*
 * Tracer that records nothing: every span comes from a NoopSpanBuilder, getTracer returns null,
 * and propagation goes through a NoOpKeyValueBridge.
 */
package tracing

import app.bridge.KeyValueBridge
import app.bridge.NoOpKeyValueBridge
import trace.NoopSpanBuilder
import trace.Span2
import trace.SpanBuilder

class NoopTracer : Tracer {
    override fun createSpan(spanName: CharSequence): SpanBuilder {
        return NoopSpanBuilder()
    }

    override fun getTracer(): Span2? {
        return null
    }

    override fun getPropagator(): KeyValueBridge {
        return NoOpKeyValueBridge()
    }
}
