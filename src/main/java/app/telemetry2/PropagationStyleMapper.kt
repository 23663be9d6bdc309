/*
 * Converts the values returned by TracingHeaderTypesSet.types into the Config.PropagationStyle constants of the same names, keeping
 * their order.
 */
package app.telemetry2

import com.datadog.android.internal.telemetry.TracingHeaderType
import com.datadog.android.internal.telemetry.TracingHeaderTypesSet
import com.datadog.legacy.trace.api.Config

private fun TracingHeaderType.toPropagationStyle(): Config.PropagationStyle = when (this) {
    TracingHeaderType.DATADOG -> Config.PropagationStyle.DATADOG
    TracingHeaderType.B3 -> Config.PropagationStyle.B3
    TracingHeaderType.B3MULTI -> Config.PropagationStyle.B3MULTI
    TracingHeaderType.TRACECONTEXT -> Config.PropagationStyle.TRACECONTEXT
}

fun TracingHeaderTypesSet.toPropagationStyles(): List<Config.PropagationStyle> =
    types.map(TracingHeaderType::toPropagationStyle)
