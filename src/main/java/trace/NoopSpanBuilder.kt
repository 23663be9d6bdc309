/*
 * Returns builders that ignore every setting and always start a span that does nothing.
 */
package trace

class NoopSpanBuilder : SpanBuilder {
    /**
     * Each step discards its arguments and returns a new builder, so chained calls never record
     * anything.
     */
    override fun withTag(key: String, value: Any?): SpanBuilder {
        return NoopSpanBuilder()
    }

    override fun withOrigin(origin: String?): SpanBuilder {
        return NoopSpanBuilder()
    }

    override fun asChildOf(parentContext: SpanContext?): SpanBuilder {
        return NoopSpanBuilder()
    }

    override fun start(): Span2 {
        return NoopSpan()
    }
}
