/*
 * Enumerates four distinct tracing header formats as constants.
 */
package app.telemetry

enum class TracingHeaderType {
    DATADOG,

    B3,

    B3MULTI,

    TRACECONTEXT
}
