/*
 * Percentages fall by a factor of ten at each step from ALL, for example from HIGH at 10 to MEDIUM
 * at 1.
 */
package telemetry.sampling

/**
 * Defines predefined sampling rates.
 *
 * Each sampling rate is represented as a Float giving a percentage, where [ALL] is 100.
 */
enum class SamplingRate(val rate: Float) {
    ALL(100f),
    HIGH(10f),
    MEDIUM(1f),
    LOW(0.1f),
    REDUCED(0.01f),
    RARE(0.001f)
}
