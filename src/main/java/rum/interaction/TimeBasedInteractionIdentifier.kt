/*
 * Matches an interaction when the current view was created less than a fixed threshold after the
 * interaction's event. The millisecond threshold is converted to nanoseconds once, at
 * construction. Equality and hashing compare only that threshold.
 */
package rum.interaction

import java.util.concurrent.TimeUnit

internal class TimeBasedInteractionIdentifier(
    val thresholdMillis: Long = DEFAULT_THRESHOLD_MS
) : InteractionPredicate {

    /**
     * Computed once, so matches never converts units: 3000 ms becomes 3,000,000,000 ns.
     */
    private val thresholdNanos: Long = TimeUnit.MILLISECONDS.toNanos(thresholdMillis)

    // The interaction counts when the current view was created within the threshold after it.
    override fun matches(
        context: PreviousViewLastInteractionContext
    ): Boolean {
        val currentViewCreated = context.currentViewCreationTimestamp
        // A null creation time never matches. For example, an event at 1,000,000,000 and a view at
        // 2,500,000,000 differ by 1,500,000,000, which is below 3,000,000,000, so they match.
        return currentViewCreated != null &&
            currentViewCreated - context
            .eventCreatedAtNanos < thresholdNanos
    }

    fun isDefaultThreshold(): Boolean = DEFAULT_THRESHOLD_MS == thresholdMillis

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeBasedInteractionIdentifier

        // Two identifiers built with the same threshold are equal.
        return thresholdNanos == other.thresholdNanos
    }

    override fun hashCode(): Int = thresholdNanos.hashCode()

    companion object {
        const val DEFAULT_THRESHOLD_MS: Long = 3000
    }
}
