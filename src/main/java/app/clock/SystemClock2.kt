/*
 * Implements Clock by answering both readings with System.currentTimeMillis.
 */
package app.clock

class SystemClock2 : Clock {
    override fun timestampMillis(): Long = System.currentTimeMillis()

    override fun systemTimeMillis(): Long = System.currentTimeMillis()
}
