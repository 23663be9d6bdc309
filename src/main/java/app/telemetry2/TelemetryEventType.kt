/*
 * Lists the categories that a_2 events are mapped to.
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
