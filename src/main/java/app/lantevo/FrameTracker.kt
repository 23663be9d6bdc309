/*
 * Tracks time-ranged frame states for a view hierarchy. One FrameTracker is kept per root view, in
 * a holder stored as a view tag and created on demand by ensureTracker. collectFrameStates scans
 * the active list, then the idle list. It recycles states that ended before the requested window
 * and gathers overlapping ones into scratch lists, which are cleared after each pass.
 * recycleFinished drops closed idle states, and every discarded state goes to a pool guarded by
 * its own lock.
 */
package app.lantevo

import android.view.View
import com.dordavel.channel.desk.android.R

class FrameTracker private constructor() {
    private var activeStates: MutableList<FrameState> = ArrayList()
    /**
     * Besides holding states, this list is the monitor shared by collectFrameStates and
     * recycleFinished.
     */
    private var idleStates: MutableList<FrameState> = ArrayList()
    /**
     * Scratch lists that are only touched inside collectStates, which runs under the idleStates
     * lock, and are emptied before it returns.
     */
    private val visibleStates: MutableList<FrameState> = ArrayList()
    private val removedIndices: MutableList<Int> = ArrayList()
    private val recycledStates: MutableList<FrameState> = ArrayList()

    fun collectFrameStates(startTime: Long, endTime: Long, frameStates: MutableList<StateEntry?>) {
        synchronized(idleStates) {
            frameStates.clear()
            collectStates(startTime, endTime, frameStates, activeStates)
            collectStates(startTime, endTime, frameStates, idleStates)
        }
    }

    private fun collectStates(
        startTime: Long,
        endTime: Long,
        frameStates: MutableList<StateEntry?>,
        activeStates: MutableList<FrameState>
    ) {
        // Drops states that ended before this frame and collects the ones overlapping it
        var i = activeStates.size - 1
        // Walking from the end means removeAt(i) shifts only elements that were already visited.
        while (i >= 0) {
            val state = activeStates[i]
            // An end time of 0 or less counts as still open and is never dropped here; with
            // endTime 90 and startTime 100 the state is recycled.
            if (state.endTime > 0 && state.endTime < startTime) {
                recycle(activeStates.removeAt(i))
            } else if (state.startTime < endTime) {
                visibleStates.add(state)
                // Only in the idle list, a state still open with -1 is closed at this window's
                // start time, so the next recycleFinished removes it.
                if (activeStates == this.idleStates && state.endTime == -1L) {
                    state.endTime = startTime
                }
            }
            --i
        }
        if (visibleStates.size > 0) {
            for (i in visibleStates.indices) {
                if (!removedIndices.contains(i)) {
                    val prev = visibleStates[i]
                    if (i + 1 < visibleStates.size) {
                        visibleStates[i + 1]
                        // frameState is never set, so this throws
                        prev.frameState!!
                    }
                }
            }
            var j = removedIndices.size - 1
            while (j >= 0) {
                visibleStates.removeAt(removedIndices[j])
                --j
            }
            for (k in visibleStates.indices) {
                visibleStates[k].frameState
                frameStates.add(null)
            }
            // Clearing keeps the next call, and the second list in the same call, from seeing
            // these entries.
            visibleStates.clear()
            removedIndices.clear()
        }
    }

    fun recycleFinished() {
        synchronized(idleStates) {
            for (i in idleStates.size - 1 downTo 0) {
                // Any end time other than -1, including 0, counts as finished.
                if (idleStates[i].endTime != -1L) {
                    recycle(idleStates.removeAt(i))
                }
            }
        }
    }

    fun recycle(stateData: FrameState) {
        synchronized(recycledStates) {
            try {
                recycledStates.add(stateData)
            } catch (e: OutOfMemoryError) {
                recycledStates.clear()
                recycledStates.add(stateData)
            }
        }
    }

    companion object Locator2 {
        /**
         * Returns the holder rather than the tracker, creating the tracker only the first time for
         * a root view.
         */
        fun ensureTracker(view: View): TrackerHolder {
            val holder = findOrCreateHolder(view)
            if (holder.tracker == null) holder.tracker = FrameTracker()
            return holder
        }

        // The holder is stored as a tag on the root view
        fun findOrCreateHolder(view: View): TrackerHolder {
            // All views under the same root share one holder; any other object stored under this
            // tag id makes the cast throw ClassCastException.
            val rootView = view.rootView
            return (rootView.getTag(R.id.frame_tracker_holder) ?: TrackerHolder().also {
                rootView.setTag(R.id.frame_tracker_holder, it)
            }) as TrackerHolder
        }
    }

    class TrackerHolder {
        var tracker: FrameTracker? = null
    }

    class FrameState {
        val startTime: Long = 0
        var endTime: Long = 0
        public val frameState: StateEntry? = null
    }
}
