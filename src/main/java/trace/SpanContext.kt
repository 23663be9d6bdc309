/*
 * Exposes a span's trace id, baggage, metrics and sampling priority, which can be read and set.
 */
package trace

import app.source.ValueSource

interface SpanContext {
    fun getBaggage(): ValueSource
    fun getTraceId(): Long
    fun setMetric(key: CharSequence?, value: Double)
    fun getBaggageItems(): Map<String, Any>
    fun getSamplingPriority(): Int
    fun setSamplingPriority(samplingPriority: Int): Boolean
}
