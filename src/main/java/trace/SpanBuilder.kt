/*
 * Builds a span from tags, origin and parent context, then starts it.
 */
package trace

interface SpanBuilder {
    fun withTag(key: String, value: Any?): SpanBuilder
    fun withOrigin(origin: String?): SpanBuilder
    fun asChildOf(parentContext: SpanContext?): SpanBuilder
    fun start(): Span2
}
