/*
 * An event that names a participant and carries a timestamp, so that of two events about the same
 * thing the later one wins.
 */
package meet.state

interface TimestampedEvent {
    fun timestamp(): Long
    fun id(): String
}
