/*
 * Declares two millisecond time readings, which SystemClock2 answers from the system clock.
 */
package app.clock

interface Clock {
    fun timestampMillis(): Long
    fun systemTimeMillis(): Long
}
