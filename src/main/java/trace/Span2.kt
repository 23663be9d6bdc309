/*
 * Declares the span operations used for tracing: tags, metrics, error and name setters, sampling
 * state, context access, and finish and flush.
 */
package trace

interface Span2 {
    fun setMetric(tag: String?, value: Number?)
    fun flush()
    fun getTag(tag: String?): Any?
    fun getPriority(): Int?
    fun finish()
    fun setTag(tag: String?, value: Any?)
    fun setTagString(tag: String?, value: String?)
    fun getContext(): SpanContext
    fun isSampled(): Boolean
    fun setOperationName(operationName: String?)
    fun setError(error: Boolean?)
}
