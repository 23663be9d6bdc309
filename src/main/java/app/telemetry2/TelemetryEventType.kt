/*
 * Lists the categories that InternalTelemetryEvent events are mapped to.
 */
package app.telemetry2

enum class TelemetryEventType {
    DEBUG,
    ERROR,
    CONFIGURATION,
    INTERCEPTOR_SETUP,
    API_USAGE,
    METRIC
}
