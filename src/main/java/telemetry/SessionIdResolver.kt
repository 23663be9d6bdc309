/*
 * Derives a numeric session id for a span, preferring the hex prefix of its session_id entry.
 */
package telemetry

import trace.Span2

/**
 * Resolves the session id of a span.
 *
 * The id is read from the `session_id` entry of the span context: the part before the first
 * '-' is parsed as a hexadecimal number. When that entry is missing or cannot be parsed, the
 * value of the context's [baggage] is used instead.
 */
internal object SessionIdResolver {
    fun resolveSessionId(span: Span2): ULong {
        val context = span.context

        // For example "1a2b-c3" yields 0x1a2b = 6699, while a leading '-' leaves an empty prefix
        // and so falls back.
        return (context.baggageItems["session_id"] as? String)
            ?.split('-')
            ?.firstOrNull()
            ?.toLongOrNull(radix = 16)
            ?.toULong()
            ?: context.baggage.value.toULong()
    }
}
