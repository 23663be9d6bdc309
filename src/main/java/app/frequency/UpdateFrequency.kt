/*
 * Named update periods in milliseconds, with NEVER carrying a zero period.
 */
package app.frequency

internal enum class UpdateFrequency(val periodInMs: Long) {
    FREQUENT(100),
    AVERAGE(500),
    RARE(1000),
    NEVER(0),
}
