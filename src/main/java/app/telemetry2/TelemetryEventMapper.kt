/*
 * Converts InternalTelemetryEvent events into TelemetryEventId values and TelemetryEventType categories.
 */
package app.telemetry2

import com.datadog.android.internal.telemetry.InternalTelemetryEvent

/**
 * Error events carry a message and a kind, debug events only a message;
 * every other event is identified by its type alone.
 */
fun InternalTelemetryEvent.toTelemetryEvent(): TelemetryEventId = when (this) {
    is InternalTelemetryEvent.Log.Error ->
        TelemetryEventId(type = toEventType(), message = message, kind = kind)
    is InternalTelemetryEvent.Log.Debug ->
        TelemetryEventId(type = toEventType(), message = message, kind = null)
    else -> TelemetryEventId(type = toEventType(), message = "", kind = null)
}

/**
 * The when has no else branch, so it compiles only while these cases cover every subtype; a new
 * subtype needs a branch here.
 */
fun InternalTelemetryEvent.toEventType(): TelemetryEventType = when (this) {
    is InternalTelemetryEvent.Log.Debug -> TelemetryEventType.DEBUG
    is InternalTelemetryEvent.Log.Error -> TelemetryEventType.ERROR
    is InternalTelemetryEvent.Configuration -> TelemetryEventType.CONFIGURATION
    is InternalTelemetryEvent.Metric -> TelemetryEventType.METRIC
    is InternalTelemetryEvent.ApiUsage -> TelemetryEventType.API_USAGE
    is InternalTelemetryEvent.InterceptorInstantiated -> TelemetryEventType.INTERCEPTOR_SETUP
}
