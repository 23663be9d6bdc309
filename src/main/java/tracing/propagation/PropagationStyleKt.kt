/*
 * Maps each propagation style option onto the tracing header type of the same name; the exhaustive
 * when needs a branch for every option.
 */
package tracing.propagation

import app.telemetry.TracingHeaderType
import app.trace.PropagationStyleOption

internal fun PropagationStyleOption.toPropagationStyle(): TracingHeaderType = when (this) {
    PropagationStyleOption.DATADOG -> TracingHeaderType.DATADOG
    PropagationStyleOption.B3 -> TracingHeaderType.B3
    PropagationStyleOption.B3MULTI -> TracingHeaderType.B3MULTI
    PropagationStyleOption.TRACECONTEXT -> TracingHeaderType.TRACECONTEXT
}
