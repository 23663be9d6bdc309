/*
 * Holds a pair of Long timestamps, both starting at 0, with value equality over both fields and a
 * text form built from startTime alone.
 */
package frametiming

public class FrameTime {
    private var endTime: Long = 0

    private var startTime: Long = 0

    public fun getEndTime(): Long {
        return this.endTime
    }

    public fun getStartTime(): Long {
        return this.startTime
    }

    override fun equals(other: Any?): Boolean {
        // Check if the other object is the same reference
        if (this === other) return true

        // Check if the other object is not null and is of the same class
        if (other !is FrameTime) return false

        // Check if all fields match
        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Compute hash code from both fields
        var result = endTime.hashCode()
        // Folds both fields with the factor 31 so the hash covers exactly what equals compares.
        result = 31 * result + startTime.hashCode()
        return result
    }

    override fun toString(): String {
        // Reads startTime as nanoseconds, so 16_666_667 prints as "16.666667ms".
        return "${startTime.toDouble() / 1_000_000.0}ms"
    }

    companion object
}
