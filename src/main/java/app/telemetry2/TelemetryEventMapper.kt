/*
 * Converts a_2 events into TelemetryEventId values and TelemetryEventType categories.
 */
package app.telemetry2

import app.telemetry.a_2

/**
 * Error events carry a message and a kind, debug events only a message;
 * every other event is identified by its type alone.
 */
fun a_2.toTelemetryEvent(): TelemetryEventId = when (this) {
    is a_2.d_2.b_2 ->
        TelemetryEventId(type = toEventType(), message = b(), kind = d())
    is a_2.d_2.a_3 ->
        TelemetryEventId(type = toEventType(), message = b(), kind = null)
    else -> TelemetryEventId(type = toEventType(), message = "", kind = null)
}

/**
 * The when has no else branch, so it compiles only while these cases cover every subtype; a new
 * subtype needs a branch here.
 */
fun a_2.toEventType(): TelemetryEventType = when (this) {
    is a_2.d_2.a_3 -> TelemetryEventType.DEBUG
    is a_2.d_2.b_2 -> TelemetryEventType.ERROR
    is a_2.b_2 -> TelemetryEventType.CONFIGURATION
    is a_2.e_2 -> TelemetryEventType.METRIC
    is a_2.a_3 -> TelemetryEventType.API_USAGE
    is a_2.c_2 -> TelemetryEventType.INTERCEPTOR_SETUP
}
