/*
 * Implements SocketClient by handing connecting, sending and event observation to a
 * ConnectionPoolManager, which shares this context's Job and the joined-room state of a
 * RoomObserverManager. Joining a room turns the pool's per-room states into a stream of
 * ConnectionEvent that the room registry observes. Validated events are filtered per active
 * context against a map of the last payload accepted for each key. A background coroutine removes
 * a context's entries from that map once the context leaves the active set.
 */
package app.socket2

import account.socket.ConnectionEvent
import app.socket.event.EventParser
import app.socket.event.Payload
import app.socket.event.SocketPayload
import socket.ChannelMessage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import socketio.SocketConnection

@OptIn(ExperimentalCoroutinesApi::class)
class SocketConnectionManagerImpl(
    type: SocketOwnerType,
    connectionProvider: suspend () -> SocketConnection,
    coroutineContext: CoroutineContext = Dispatchers.IO,
) : SocketClient {


    /**
     * This is null when the given context holds no Job, and it is passed on as the pool's parent
     * job.
     */
    private val job = coroutineContext[Job]
    private val scope = CoroutineScope(coroutineContext)
    private val roomRegistry = RoomObserverManager(coroutineContext)

    private val session = ConnectionPoolManager(
        type = type,
        connectionProvider = connectionProvider,
        parentJob = job,
        activeRooms = roomRegistry.joinedRoomsState,
        coroutineContext = coroutineContext,
    )

    private val roomStates = session.joinStates
    private val connectionStates = session.state
    /**
     * Holds, for each context, the last accepted payload per event key, and is used only by
     * observeMessageEvent.
     */
    private val contextEvents = mutableMapOf<ConnectionContext, MutableMap<String, SocketPayload>>()

    init {
        // Drop the cached events of contexts that are no longer active
        scope.launch {
            // collectLatest cancels the previous pass when a new active set arrives; with cached
            // contexts {A, B} and active {B}, A's map is dropped.
            session.contexts.collectLatest { activeContexts ->
                synchronized(contextEvents) {
                    val toRemove = contextEvents.keys - activeContexts
                    toRemove.forEach {
                        contextEvents.remove(it)
                    }
                }
            }
        }
    }

    /**
     * Creates an empty map on a context's first validated event.
     */
    private fun getOrCreateRoomMap(context: ConnectionContext): MutableMap<String, SocketPayload> {
        return contextEvents.getOrPut(context) { mutableMapOf() }
    }


    override val state: StateFlow<Map<ConnectionContext, ConnectionState>>
        get() = connectionStates

    override suspend fun connect(socketConnectionContext: ConnectionContext) {
        session.connect(socketConnectionContext)
    }

    override fun observeRoom(room: String): Flow<ConnectionEvent> {
        // A room missing from the map counts as Disconnected, and repeated equal states from
        // updates to other rooms are dropped.
        val roomStateFlow = roomStates
            .transformLatest { roomStateMap ->
                val roomState = roomStateMap[room] ?: ConnectionEvent.Disconnected
                emit(roomState)
            }
            .distinctUntilChanged()


        return roomRegistry.observeRoom(
            room = room,
            sourceFlow = roomStateFlow
        )
    }

    override fun sendMessage(
        message: ChannelMessage<*>,
        targetContext: ConnectionContext
    ) {
        session.sendMessage(message, targetContext)
    }

    override fun <T : Payload> observeEvent(
        event: EventParser<T>,
        targetContext: ConnectionContext
    ): Flow<T> {
        return session.onEvent(event, targetContext)
    }

    // While the context is active, an event is only passed on if it is newer than the last one seen for its key
    override fun <T : SocketPayload> observeMessageEvent(
        event: EventParser<T>,
        targetContext: ConnectionContext
    ): Flow<T> {
        return observeEvent(event, targetContext)
            .filterNotNull()
            .mapNotNull { newEvent ->
                if (!session.contexts.value.contains(targetContext)) {
                    // Events for inactive contexts pass through unfiltered and are not cached, so
                    // the cache only grows for active contexts.
                    return@mapNotNull newEvent
                }
                synchronized(contextEvents) {
                    val roomMap = getOrCreateRoomMap(targetContext)
                    val previousEvent = roomMap[newEvent.key]

                    when {
                        // The first event for a key is stored and emitted; after that, one that is not
                        // newer, such as v1 after v2, maps to null and is dropped.
                        previousEvent == null -> newEvent.also { roomMap[newEvent.key] = newEvent }
                        newEvent.isNewerThan(previousEvent) -> newEvent.also { roomMap[newEvent.key] = newEvent }
                        else -> null
                    }
                }
            }
    }
}
