/*
 * Counts the active collectors of each room and publishes the set of rooms that have at least one.
 * observeRoom wraps a flow so that starting collection raises the room's count and completion or
 * cancellation lowers it. Going from 0 to 1 adds the room to joinedRooms, and reaching 0 removes
 * it. Every count change runs under one mutex, so the map and the set change together.
 */
package app.socket2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RoomObserverManager(
    coroutineContext: CoroutineContext
) {

    /**
     * joinedRoomsState is shared eagerly in this scope, so its collection starts when the object
     * is built.
     */
    private val scope = CoroutineScope(coroutineContext)

    // Guards the per-room observer counts (does not affect connection)
    private val mutex = Mutex()

    /**
     * Maps each room name to its current collector count. An entry is created on the first add and
     * is never removed, so a room whose count falls to zero stays in the map.
     */
    private val roomObserverCounts = mutableMapOf<String, MutableStateFlow<Int>>()
    private val joinedRooms = MutableStateFlow<Set<String>>(emptySet())
    val joinedRoomsState: StateFlow<Set<String>> =
        joinedRooms.stateIn(scope, SharingStarted.Eagerly, emptySet())

    // --- Manage Room Observers (Does NOT trigger connection state change) ---
    private suspend fun addObserver(room: String) {
        mutex.withLock {
            // The count is read before the increment, and a room with no entry reads as 0. That
            // value decides below whether the room is newly joined.
            val count = roomObserverCounts[room]?.value ?: 0
            if (!roomObserverCounts.containsKey(room)) {
                roomObserverCounts[room] = MutableStateFlow(0)
            }

            roomObserverCounts[room]?.let { flow ->
                do {
                    val currentCount = flow.value
                    val nextCount = currentCount + 1
                } while (!flow.compareAndSet(currentCount, nextCount))
            }

            // Only the step from 0 to 1 adds the room. For example, a second collector sees a
            // count of 1 and leaves the set as it is.
            if (count == 0) {
                do {
                    val currentRooms = joinedRooms.value
                    val newRooms = currentRooms + room
                } while (!joinedRooms.compareAndSet(currentRooms, newRooms))
            }

        }

    }

    private suspend fun removeObserver(room: String) {
        mutex.withLock {
            // Counter logic: Decrement
            roomObserverCounts[room]?.let { flow ->
                var nextCount: Int
                do {
                    val currentCount = flow.value
                    nextCount = currentCount - 1
                } while (!flow.compareAndSet(currentCount, nextCount))
                // The block's last expression passes the decremented count to the next let. For a
                // room with no entry the chain yields null, so the set is left unchanged.
                nextCount
            }.let { nextCount ->
                // If the count reached zero, the room is removed from the joinedRooms set.
                if (nextCount == 0) {
                    do {
                        val currentRooms = joinedRooms.value
                        val newRooms = currentRooms - room
                    } while (!joinedRooms.compareAndSet(currentRooms, newRooms))

                }
            }
        }
    }


    /**
     * Public function to observe a room. It wraps the source flow and triggers
     * a State update when the Flow starts and when it completes or is cancelled.
     */
    fun <T> observeRoom(room: String, sourceFlow: Flow<T>): Flow<T> {
        // Trigger observation counter on start
        return sourceFlow.onStart { addObserver(room) }
            .onCompletion {
                // Runs on normal completion, on an exception and on cancellation, so a collector
                // that has started is counted out however it ends.
                removeObserver(room)
            }
    }


}
