/*
 * Enumerates two sampling modes, ALL and SAMPLED, with no attached values.
 */
package tracing2

enum class SamplingPriority {
    ALL,

    SAMPLED
}
