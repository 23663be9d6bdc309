/*
 * Identifies a telemetry event by its type, message and optional kind.
 */
package app.telemetry2

data class TelemetryEventId(
    val type: TelemetryEventType,
    val message: String,
    val kind: String?,
)
