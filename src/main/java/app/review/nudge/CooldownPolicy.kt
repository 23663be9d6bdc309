/*
 * Fixed cooldown lengths, in milliseconds, exposed through durationMillis.
 */
package app.review.nudge

sealed interface CooldownPolicy {
    val durationMillis: Long

    object Days365 : CooldownPolicy {
        /**
         * 365 days is 31,536,000,000 ms. The trailing L makes the last multiplication Long, since
         * the result exceeds Int range.
         */
        private const val DURATION_MILLIS = 365 * 24 * 60 * 60 * 1000L
        override val durationMillis: Long get() = DURATION_MILLIS
    }

    object Days120 : CooldownPolicy {
        /**
         * 120 days is 10,368,000,000 ms.
         */
        private const val DURATION_MILLIS = 120 * 24 * 60 * 60 * 1000L
        override val durationMillis: Long get() = DURATION_MILLIS
    }
}
