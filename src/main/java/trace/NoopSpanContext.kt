/*
 * Implements a span context with no data: the trace id and priority are zero, and the baggage is
 * empty.
 */
package trace

import app.source.EmptyValueSource
import app.source.ValueSource

class NoopSpanContext : SpanContext {
    /**
     * One empty baggage source is created per context and returned on every getBaggage call.
     */
    private val baggage = EmptyValueSource()

    override fun getBaggage(): ValueSource {
       return baggage
    }

    override fun getTraceId(): Long {
        return 0
    }

    override fun setMetric(key: CharSequence?, value: Double) {
    }

    override fun getBaggageItems(): Map<String, Any> {
        return emptyMap()
    }

    override fun getSamplingPriority(): Int {
        return 0
    }

    /**
     * Returns false and stores nothing, so the sampling priority stays 0.
     */
    override fun setSamplingPriority(samplingPriority: Int): Boolean {
       return false
    }
}
