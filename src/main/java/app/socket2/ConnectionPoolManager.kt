/*
 * Keeps a pool of socket connections for one owner type, reconnects with growing delays, and
 * merges the status of each connection into shared flows. connect() runs a loop under a mutex:
 * createNewConnection launches a connection in its own supervisor scope and records it in
 * connectionStates. awaitConnectionPoolEmpty then waits until the context has no live connection
 * and sleeps before the next attempt. Every derived flow (state, joinStates, contexts, onEvent) is
 * computed from connectionStates. Per-connection coroutines update that map when a socket
 * disconnects, a room join changes, or a Move event hands over to a fresh connection.
 */
package app.socket2

import account.socket.ConnectionEvent
import app.logging.LogType as ReportLevel
import app.logging.logger as errorReporter
import app.socket.event.EventParser
import app.socket.event.MoveSocketEvent
import app.socket.event.Payload
import socket.ChannelMessage
import app.util2.Logger2
import app.util2.RxBus2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.domain.auth.FreshJwtTimeoutException
import com.dordavel.channel.desk.android.domain.auth.SessionInvalidatedException
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.model.event.ChannelEventBus
import kotlin.coroutines.CoroutineContext
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.minus
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.plus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import retrofit2.HttpException
import socketio.SocketConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.net.ssl.SSLHandshakeException

/**
 * A connection's coroutines run in a scope whose Job is a SupervisorJob child of parentJob, not in
 * scope. Cancelling parentJob therefore tears down every connection, while cancelling scope stops
 * only the derived flows and the count watcher.
 */
internal class ConnectionPoolManager(
    private val type: SocketOwnerType,
    private val connectionProvider: suspend () -> SocketConnection,
    private val parentJob: Job?,
    private val activeRooms: StateFlow<Set<String>>,
    coroutineContext: CoroutineContext,
) {

    private val scope = CoroutineScope(coroutineContext)
    /**
     * Indexes RETRY_DELAY_SECONDS. awaitConnectionPoolEmpty raises it after each wait, and a
     * successful connect() resets it to 0.
     */
    private var retryCount = 0
    private var reconnectJob: Job? = null

    /**
     * Keyed by the random UUID given to each connection in createNewConnection, so two connections
     * for the same context are separate entries.
     */
    private val connectionStates =
        MutableStateFlow<PersistentMap<String, ConnectionState>>(persistentMapOf())
    /**
     * Holds contexts that currently have two or more connections, as happens during the overlap
     * after a Move event; handleConnectionCounts keeps it current.
     */
    private val mutableContexts = MutableStateFlow<Set<ConnectionContext>>(emptySet())

    val contexts: StateFlow<Set<ConnectionContext>>
        get() = mutableContexts

    init {
        scope.launch {
            connectionStates
                .map { states ->
                    states.values
                        .groupBy { it.connection.connectionContext }
                        .mapValues { (_, connections) -> connections.size }
                }
                .distinctUntilChanged()
                .collectLatest {
                    // collectLatest cancels a pending five-second check in handleConnectionCounts
                    // as soon as the per-context counts change again.
                    handleConnectionCounts(mutableContexts.value.associateWith { 0 } + it)
                }
        }
    }

    /**
     * flatMapLatest rebuilds the combined flows whenever the map changes, so connections that were
     * added or removed are picked up.
     */
    val state: StateFlow<Map<ConnectionContext, app.socket2.ConnectionState>> =
        connectionStates
            .flatMapLatest { connectionMap ->
                if (connectionMap.isEmpty()) {
                    // 연결이 하나도 없으면 빈 상태 맵 반환
                    flowOf(emptyMap<ConnectionContext, app.socket2.ConnectionState>())
                } else {
                    // 각 ConnectionContext별로 상태를 결정
                    val contextStates = connectionMap.values
                        .groupBy { it.connection.connectionContext }
                        .map { entry ->
                            val context = entry.key
                            val connectionList = entry.value
                            // A context's status is the best status among its connections: one
                            // Ready and one Disconnected gives SocketConnectedEvent. Connecting or
                            // Connected with nothing Ready gives Connecting, and anything else
                            // gives Disconnected.
                            combine(connectionList.map { it.connection.state }) {
                                val result: app.socket2.ConnectionState =
                                    when {
                                        it.any { state -> state == socketio.ConnectionState.Ready } -> app.socket2.ConnectionState.SocketConnectedEvent(context)
                                        it.any { state -> state == socketio.ConnectionState.Connecting || state == socketio.ConnectionState.Connected } -> app.socket2.ConnectionState.Connecting
                                        else -> app.socket2.ConnectionState.Disconnected
                                    }
                                context to result
                            }
                        }
                    // 모든 ConnectionContext별 상태를 하나의 Map으로 합침
                    if (contextStates.isEmpty()) {
                        flowOf(emptyMap<ConnectionContext, app.socket2.ConnectionState>())
                    } else {
                        combine(contextStates) { stateArray ->
                            stateArray.toMap()
                        }
                    }
                }
            }
            .distinctUntilChanged()
            .onEach {
                if (it.isEmpty()) {
                    log("연결 상태 변경됨. 상태: Disconnected (NoneContext)")
                } else
                    it.forEach { (_, contextState) ->
                        log("연결 상태 변경됨. 상태: $contextState")
                    }
            }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                emptyMap(),
            )

    /**
     * A room counts as Joined if any connection reports Joined for it. For example, with two
     * connections where only one has room "a" Joined, "a" maps to Joined. Rooms only in
     * activeRooms map to Disconnected.
     */
    val joinStates: StateFlow<Map<String, ConnectionEvent>> =
        combine(
            connectionStates,
            activeRooms,
        ) { connectionMap, rooms ->
            rooms.associateWith {
                val isJoined = connectionMap.values.any { state ->
                    state.joinedRoom[it] == ConnectionEvent.Joined
                }
                if (isJoined) ConnectionEvent.Joined else ConnectionEvent.Disconnected
            }
        }
            .onEach { log("joinStates: $it") }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                emptyMap(),
            )

    /**
     * Merges the event flows of every connection in targetContext, so during a Move overlap an
     * event may arrive from both connections. Any change to connectionStates, including a
     * joined-room update, cancels the old subscriptions and subscribes again.
     */
    fun <T : Payload> onEvent(
        event: EventParser<T>,
        targetContext: ConnectionContext,
    ): Flow<T> =
        connectionStates
            .flatMapLatest { connectionMap ->
                connectionMap.values
                    .filter { it.connection.connectionContext == targetContext }
                    .map { it.connection.onEvent(event) }
                    .let { events ->
                        if (events.isEmpty()) flowOf()
                        else merge(*events.toTypedArray())
                    }
            }


    /**
     * Sends through the first Ready connection of the context only. If none is Ready, the message
     * is dropped without error.
     */
    fun sendMessage(
        message: ChannelMessage<*>,
        targetContext: ConnectionContext,
    ) {
        connectionStates
            .value
            .values
            .firstOrNull {
                it.connection.state.value == socketio.ConnectionState.Ready && it.connection.connectionContext == targetContext
            }
            ?.connection
            ?.emit(message)
    }

    /**
     * Removes room from the connection's joined map. Unknown ids leave the map unchanged.
     */
    private fun addRoomToConnection(connectionId: String, room: String) {
        connectionStates.update { currentMap ->
            val id = connectionId
            val connectionState = currentMap[id] ?: return@update currentMap

            val updatedJoinedRooms = connectionState.joinedRoom - room

            currentMap + (id to connectionState.copy(
                joinedRoom = updatedJoinedRooms
            ))
        }
    }

    /**
     * Records joinState for room on one connection. If the connection was already removed,
     * returning currentMap leaves the update as a no-op.
     */
    private fun addJoinedRoom(connectionId: String, room: String, joinState: ConnectionEvent) {
        connectionStates.update { currentMap ->
            val id = connectionId
            val connectionState = currentMap[id] ?: return@update currentMap

            val updatedJoinedRooms = connectionState.joinedRoom + (room to joinState)

            currentMap + (id to connectionState.copy(
                joinedRoom = updatedJoinedRooms
            ))
        }
    }

    private fun log(message: String) {
        Logger2.log("socket ${type}ConnectionPoolManager : $message")
    }

    /**
     * Network, HTTP and session or JWT failures are only printed. Every other throwable goes to
     * the error reporter and Crashlytics.
     */
    private fun reportError(throwable: Throwable) {
        throwable.printStackTrace()
        if (throwable is SocketException
            || throwable is SocketTimeoutException
            || throwable is SSLHandshakeException
            || throwable is UnknownHostException
            || throwable is HttpException
            || throwable is SessionInvalidatedException
            || throwable is FreshJwtTimeoutException
        ) {
            return
        }
        errorReporter().log("createNewConnection Error", ReportLevel.REPORT, throwable, emptyMap())
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * Makes connect() exclusive: a second caller suspends until the running loop is cancelled and
     * its finally block has cleared the pool.
     */
    private val mutex = Mutex()

    suspend fun connect(
        socketConnectionContext: ConnectionContext,
    ) {
        mutex.withLock {
            try {
                // The loop never ends by itself; only cancellation of the caller leaves it, and
                // that reaches the finally cleanup.
                while (true) {
                    createNewConnection(socketConnectionContext)
                    awaitConnectionPoolEmpty(socketConnectionContext)
                }
            } finally {
                // Closing disconnects each socket and cancels its scope. Emptying the map
                // afterwards makes state, joinStates and contexts drop to empty.
                connectionStates.value.values.forEach {
                    it.close()
                }
                connectionStates.update { persistentMapOf() }
            }
        }
    }

    private suspend fun awaitConnectionPoolEmpty(ctx: ConnectionContext) {
        // Returns at once if the context already has no entry, or only Disconnected ones;
        // otherwise it suspends until that is true.
        state.first { it[ctx] == null || it[ctx] is app.socket2.ConnectionState.Disconnected }
        // Past the table's end, the last value is reused: retryCount 3 waits 8 seconds, and
        // retryCount 20 waits 233.
        val delaySeconds =
            if (retryCount in RETRY_DELAY_SECONDS.indices) RETRY_DELAY_SECONDS[retryCount] else RETRY_DELAY_SECONDS.last()
        log("Context $ctx Disconnected로 딜레이 진행 후 연결 재시도 예정. ${delaySeconds} 초후")

        // coroutineScope does not return until the launched job finishes, so the caller is held
        // for the full delay before the next createNewConnection.
        coroutineScope {
            reconnectJob = launch {
                // Because retryCount is raised only after the delay, a Channel owner publishes
                // SocketDisconnected from the third consecutive wait on.
                if (retryCount > 1 && type == SocketOwnerType.Channel) {
                    RxBus2.post(ChannelEventBus(ChannelEvent.SocketDisconnected))
                }
                delay(delaySeconds * 1000)
                retryCount++
            }
        }
    }

    private suspend fun createNewConnection(
        ctx: ConnectionContext,
    ) {
        // Lets the caller resume once the new connection's context leaves Disconnected, without
        // waiting for the rest of the connection's lifetime.
        val completed = CompletableDeferred<Unit>()
        val handler = CoroutineExceptionHandler { _, throwable ->
            reportError(throwable)
        }

        val creationScope =
            CoroutineScope(scope.coroutineContext + SupervisorJob(parentJob) + handler)
        creationScope.launch {

            val id = UUID.randomUUID().toString()

            // If the provider takes longer than 30 seconds, the launched coroutine ends here and
            // invokeOnCompletion still completes the deferred.
            val connection: SocketConnection = withTimeout(30000L) {
                connectionProvider()
            }


            val state = ConnectionState(
                id,
                connection,
                creationScope,
                mapOf(),
                null,
            )
            // The entry is added before connect() so that state and onEvent already see the
            // connection while it is Connecting.
            connectionStates.update { currentMap ->
                currentMap + (id to state)
            }

            // Suspends until the aggregate state for ctx is Connecting or SocketConnectedEvent;
            // only then is createNewConnection's caller released.
            this@ConnectionPoolManager.state.first { it[ctx] != null && it[ctx] !is app.socket2.ConnectionState.Disconnected }
            completed.complete(Unit)
            launch {
                connection.state.collect { state ->
                    when (state) {
                        is socketio.ConnectionState.Disconnected -> {
                            // Removing the entry and cancelling the scope also cancels the Move
                            // watcher below, whose finally then runs its cleanup against an entry
                            // that is already gone.
                            connectionStates.update { currentMap -> currentMap - id }
                            creationScope.cancel()
                        }

                        else -> {}
                    }
                }
            }

            launch {
                try {
                    // Waits for the first Move event. If the event flow ends first, the value is
                    // null and only the finally cleanup runs.
                    val event = connection.onEvent(MoveSocketEvent).firstOrNull()
                    if (event != null) {
                        log("Move 도착. 새 연결 만들기")
                        // Returns once the replacement is Connecting, so for the next 35 seconds
                        // the context has two connections and handleConnectionCounts adds it to
                        // contexts.
                        createNewConnection(ctx)
                        // 새 연결을 만든 뒤 이전 연결은 35초 동안 유지한 다음 정리한다.
                        delay(35 * 1000L)

                        log("Move 이후 딜레이 종료로 연결 정리함")
                    }
                } finally {
                    // Runs on Move, on scope cancellation and on disconnect alike. It looks up the
                    // id again so that an entry already removed is not disconnected twice.
                    connectionStates.value[state.id]?.connection?.disconnect()
                    connectionStates.update { currentMap -> currentMap - state.id }
                    creationScope.cancel()
                }
            }

            // Nothing below runs unless connect() returns true; on false, the entry stays until
            // the socket reports Disconnected.
            val connectResult = connection.connect()
            if (connectResult) {
                // The callbacks capture this connection's id, so RoomJoinManager's join updates
                // land only on its own entry in connectionStates.
                val roomJoinManager = RoomJoinManager(
                    creationScope.coroutineContext,
                    type,
                    connection,
                    activeRooms,
                    { room, joinState -> addJoinedRoom(state.id, room, joinState) },
                    { room -> addRoomToConnection(state.id, room) },
                )

                // Stores the manager by copying the state captured at creation, replacing the map
                // value for this id.
                connectionStates.update { currentMap ->
                    currentMap + (id to state.copy(
                        roomJoinManager = roomJoinManager
                    ))
                }

                roomJoinManager.startManaging()

                // Only a successful connect resets the backoff, so the next disconnect starts
                // again at 2 seconds.
                retryCount = 0
            }
        }.invokeOnCompletion {
            // 코루틴 내에 에러나서 completed.complete(Unit)이 안 타는 경우도 있으므로 여기서도 complete를 한다. 해당 내용 없으면 createNewConnection()이 영원히 멈출 수 있다.
            completed.complete(Unit)
        }
        completed.await()
    }

    /**
     * Holds the per-connection record. scope is that connection's creationScope, and joinedRoom
     * holds only the rooms whose status this connection has reported.
     */
    private data class ConnectionState(
        val id: String,
        val connection: SocketConnection,
        val scope: CoroutineScope,
        val joinedRoom: Map<String, ConnectionEvent>,
        val roomJoinManager: RoomJoinManager?,
    ) {
        /**
         * Disconnects before cancelling, so the socket is told to close while the collectors that
         * react to its state are still alive.
         */
        fun close() {
            connection.disconnect()
            scope.cancel()
        }
    }

    /**
     * Gets only contexts with at least one connection, because the counts come from grouping the
     * existing map entries.
     */
    private suspend fun handleConnectionCounts(contextConnectionCounts: Map<ConnectionContext, Int>) {
        coroutineScope {
            contextConnectionCounts.forEach { (context, count) ->
                when {
                    // Two or more connections, such as old and new during a Move handover, turn
                    // validation on for the context at once.
                    count >= 2 -> {
                        mutableContexts.update { currentSet -> currentSet + context }
                        log("Context $context validation 활성화 (연결 수: $count)")
                    }

                    // Validation is turned off only if the count is still 1 after five seconds. A
                    // newer count from collectLatest cancels this check first.
                    count == 1 -> {
                        launch {
                            delay(5000L)
                            val currentCount =
                                connectionStates.value.values.count { it.connection.connectionContext == context }
                            if (currentCount == 1) {
                                mutableContexts.update { currentSet -> currentSet - context }
                                log("Context $context validation 비활성화 (5초 후, 연결 수: $currentCount)")
                            }
                        }
                    }

                    count == 0 -> {
                        mutableContexts.update { currentSet -> currentSet - context }
                        log("Context $context validation 비활성화 (연결 수: 0)")
                    }
                }
            }
        }
    }

    /**
     * Indexed by retryCount, so a new failure streak begins with a 2-second wait and the delay
     * stops growing at 233 seconds.
     */
    companion object {
        // 재연결 시도 횟수별 대기 시간(초)
        private val RETRY_DELAY_SECONDS = longArrayOf(2L, 3L, 5L, 8L, 13L, 21L, 34L, 55L, 89L, 144L, 233L)
    }
}
