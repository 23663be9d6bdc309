/*
 * Keeps the connection's joined rooms in step with a flow of wanted room ids. startManaging
 * collects activeRooms and, under the mutex, compares it with joinedRoomIds and roomJobs. New ids
 * get a retrying join coroutine, joined ids that were dropped are left, and pending joins that are
 * no longer wanted are cancelled. A join coroutine emits JoinMessage and waits for a matching
 * joined event; on success it reports Joined and moves the id from roomJobs to joinedRoomIds.
 * Nothing happens until startManaging is called.
 */
package app.socket2

import account.socket.ConnectionEvent
import app.socket.event.RoomJoinedEventParser
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import socketio.SocketConnection
import socket.JoinMessage
import socket.LeaveMessage
import kotlin.coroutines.CoroutineContext

class RoomJoinManager(
    coroutineContext: CoroutineContext,
    private val type: SocketOwnerType,
    private val connection: SocketConnection,
    private val activeRooms: StateFlow<Set<String>>,
    private val onJoinStateUpdate: (String, ConnectionEvent) -> Unit,
    private val onLeaveRoom: (String) -> Unit
) {
    private val scope = CoroutineScope(coroutineContext)
    /**
     * Holds in-flight join coroutines by room id; an id stays here only while its join is pending.
     */
    private val roomJobs = mutableMapOf<String, Job>()
    /**
     * Holds rooms confirmed by a joined event; the success path adds the id here and removes it
     * from roomJobs under the mutex.
     */
    private val joinedRoomIds = mutableSetOf<String>()
    private val mutex = Mutex()

    /**
     * Does nothing if a join for this id is already running, so repeated emissions never start
     * duplicate joins.
     */
    private fun joinRoom(roomId: String) {
        if(roomJobs.containsKey(roomId)) {
            return
        }
        logMessage("try join room($roomId)")
        roomJobs[roomId] = scope.launch {
            val maxAttempts = 3
            var attempts = 0
            while (attempts < maxAttempts) {
                attempts++
                // try join
                val result = withTimeoutOrNull(JOIN_TIMEOUT_MS) {
                    connection.emit(JoinMessage(roomId))
                    connection
                        .onEvent(RoomJoinedEventParser)
                        .first { event ->
                            event?.roomId == roomId
                        }
                    true
                }
                if (result == true) {
                    // success
                    logMessage("joined room($roomId)")
                    mutex.withLock {
                        onJoinStateUpdate(roomId, ConnectionEvent.Joined)
                        joinedRoomIds.add(roomId)
                        roomJobs.remove(roomId)
                    }
                    return@launch
                } else {
                    // fail
                    logMessage("joined failed room($roomId)")
                }
                if(attempts < maxAttempts) {
                    // Linear backoff: 1000 ms after the first failure and 2000 ms after the
                    // second, with no wait after the third, so the worst case is 3 × 15 s + 3 s =
                    // 48 s.
                    val delay = 1000L * attempts
                    delay(delay)
                }
            }
            // After three failures the id leaves roomJobs, so a later emission that still lists it
            // starts a fresh join.
            roomJobs.remove(roomId)
            coroutineContext.cancel()
        }
    }

    /**
     * Cancels any pending join, forgets the room, notifies onLeaveRoom, then tells the server.
     */
    private fun leaveRoom(roomId: String) {
        logMessage("leave room($roomId)")
        roomJobs[roomId]?.cancel()
        roomJobs.remove(roomId)
        joinedRoomIds.remove(roomId)
        onLeaveRoom(roomId)
        connection.emit(LeaveMessage(roomId))
    }

    private fun logMessage(message: String) {
        Logger2.instance.log("socket $type RoomJoinManager $message")
    }

    fun startManaging() {
        scope.launch {
            activeRooms.collect { activeRooms ->
                mutex.withLock {
                    val joinedRooms   = joinedRoomIds.toSet()
                    val jobKeys       = roomJobs.keys.toSet()        // rooms that are being joined
                    // Example: active {a,b,c}, joined {a,d}, jobs {b,e} gives join c, leave d, and
                    // cancel e's pending job.
                    val roomsToJoin  = activeRooms - joinedRooms - jobKeys  // not joined yet, no job running
                    val roomsToLeave  = joinedRooms - activeRooms            // joined but no longer wanted
                    roomsToJoin.forEach { joinRoom(it) }
                    roomsToLeave.forEach { leaveRoom(it) }
                    (jobKeys - activeRooms).forEach { cid ->
                        roomJobs[cid]?.cancel()
                        // Pending joins that were dropped are cancelled without a LeaveMessage,
                        // since they never joined.
                        roomJobs.remove(cid)
                    }
                }
            }
        }
    }

    companion object {
        private const val JOIN_TIMEOUT_MS: Long = 15 * 1000
    }
}
