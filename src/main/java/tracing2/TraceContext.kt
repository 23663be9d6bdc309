/*
 * Immutable value holding a trace id, a span id and a sampling priority.
 */
package tracing2

data class TraceContext(
    val traceId: String,
    val spanId: String,
    val samplingPriority: Int
)
