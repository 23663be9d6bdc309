/*
 * Accepts resources whose event came less than a threshold after view creation. Equality and
 * hashing compare the threshold converted to nanoseconds.
 */
package app.tallador

import java.util.concurrent.TimeUnit

private const val DEFAULT_THRESHOLD_MS = 100L

/**
 * 화면 진입 시 발생하는 초기 리소스들을 식별하는 클래스.
 *
 * @param timeThresholdInMilliseconds 초기 리소스 판단 기준 시간
 */
internal class TimeBasedInitialResourceIdentifier(
    val timeThresholdInMilliseconds: Long = DEFAULT_THRESHOLD_MS,
) : ResourceFilter {
    private val timeThresholdNanos = TimeUnit.MILLISECONDS.toNanos(timeThresholdInMilliseconds)

    override fun accept(context: TallaDorResourceContext): Boolean {
        // Without a view creation time there is nothing to measure from, so the resource is
        // rejected.
        val viewCreatedAt = context.viewCreatedTimestamp ?: return false
        val timeDiff = context.eventCreatedAtNanos - viewCreatedAt
        // The comparison is strict. With the 100 ms default, a 99 ms gap is accepted and exactly
        // 100 ms is not. A negative gap, with the event before the view, is also accepted.
        return timeDiff < timeThresholdNanos
    }

    internal fun isDefaultThreshold(): Boolean = DEFAULT_THRESHOLD_MS == timeThresholdInMilliseconds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (TimeBasedInitialResourceIdentifier::class.java != other?.javaClass) return false

        other as TimeBasedInitialResourceIdentifier

        return timeThresholdNanos == other.timeThresholdNanos
    }

    override fun hashCode(): Int = timeThresholdNanos.hashCode()

    internal companion object
}
