/*
 * Implements a span that does nothing: tag and metric writes are dropped, reads return null or
 * false, and finish and flush return at once.
 */
package trace

import app.source.EmptyValueSource

class NoopSpan : Span2 {

    private var operationName: String? = null
    private var resourceName = ""
    private var spanType = ""
    private val baggage = EmptyValueSource()
    private var error: Boolean? = null

    override fun setMetric(tag: String?, value: Number?) {
    }

    override fun flush() {
    }

    override fun getTag(tag: String?): Any? {
        return null
    }

    override fun getPriority(): Int? {
        return null
    }


    override fun finish() {
    }

    override fun setTag(tag: String?, value: Any?) {
    }

    override fun setTagString(tag: String?, value: String?) {
    }

    /**
     * Each call creates a new empty context, so two calls never return the same object.
     */
    override fun getContext(): SpanContext{
        return NoopSpanContext()
    }

    /**
     * Always false, so callers that check sampling treat this span as not sampled.
     */
    override fun isSampled(): Boolean {
        return false
    }

    override fun setOperationName(operationName: String?) {
        this.operationName = operationName
    }

    override fun setError(error: Boolean?) {
        this.error = error
    }
}
