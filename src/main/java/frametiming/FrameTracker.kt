/*
 * Declares frame-rate, jank and frame-time queries keyed by a view end timestamp; each of the
 * shown bodies throws NullPointerException when called.
 */
package frametiming

import java.util.Queue

public class FrameTracker {
    public fun computeFrameRate(viewEndedTimeStamp: Long): Double {
        throw NullPointerException()
    }

    public fun getFrameTimes(): Queue<FrameTime> {
        throw NullPointerException()
    }

    public fun computeJank(viewEndedTimeStamp: Long): Double {
        throw NullPointerException()
    }
}
