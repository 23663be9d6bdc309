/*
 * Wraps a SocketClient behind SocketConnection, turning its callback listeners into coroutine
 * calls and flows. connect registers listeners for the connect outcome, then waits for the first
 * ready payload before marking the state Ready, and returns true only in that case. Every
 * transition goes through mutableState, which each onEvent flow watches so that it closes once the
 * connection is Disconnected. emit and disconnect pass straight to the client.
 */
package socketio

import app.socket.event.EventParser
import app.socket.event.Payload
import app.socket.event.ReadyEventParser
import app.socket2.ConnectionContext
import socket.ChannelMessage
import socket2.SocketClient
import app.util2.Logger2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import io.socket.emitter.Emitter
import org.json.JSONObject
import kotlin.coroutines.resume

class SocketIoConnectionImpl(
    private val socket: SocketClient,
    override val connectionContext: ConnectionContext,
) : SocketConnection {
    /**
     * Moves from Connecting to Connected to Ready, or to Disconnected with a reason at any failing
     * step.
     */
    private val mutableState = MutableStateFlow<ConnectionState>(ConnectionState.Connecting)
    override val state: StateFlow<ConnectionState> = mutableState

    private fun reasonOf(result: Array<Any>): DisconnectReason {
        // Reads the first listener argument as text, using the message of an exception:
        // arrayOf("ping timeout") gives PingTimeout, while a missing argument becomes "null"
        // and maps to Unknown.
        return when (result.getOrNull(0).let { (it as? Throwable)?.message ?: it.toString() }) {
            "ping timeout" -> DisconnectReason.PingTimeout
            "io client disconnect" -> DisconnectReason.ClientDisconnect
            "io server disconnect" -> DisconnectReason.ServerDisconnect
            "transport close" -> DisconnectReason.TransportClose
            "transport error" -> DisconnectReason.TransportError
            else -> DisconnectReason.Unknown
        }
    }

    private fun log(message: String) {
        Logger2.trace("socket SocketIoConnectionImpl $connectionContext $message")
    }

    override suspend fun connect(): Boolean = coroutineScope {
        // Capacity one with DROP_OLDEST, so the listener's send never suspends and a single ready
        // signal is kept until it is received.
        val readyChannel = Channel<Unit>(1, BufferOverflow.DROP_OLDEST)
        // Started before socket.connect so that a ready event arriving right after connecting is
        // not missed.
        val listenerJob = launch {
            // firstOrNull yields null when the flow closes without a payload, as it does once the
            // state turns Disconnected, and then nothing is sent.
            if (onEvent(ReadyEventParser).firstOrNull() != null) {
                readyChannel.send(Unit)
            }
        }

        suspendCancellableCoroutine<Boolean> { continuation ->
            val onConnection = Emitter.Listener {
                mutableState.value = ConnectionState.Connected
                continuation.resume(true)
            }

            val onConnectionFail = Emitter.Listener {
                mutableState.value = ConnectionState.Disconnected(reasonOf(it))
                continuation.resume(false)
            }

            // connect_error is registered with on rather than once; the offAll calls below remove
            // both listeners after the coroutine resumes.
            socket.once("connect", onConnection).on("connect_error", onConnectionFail)
            continuation.invokeOnCancellation {
                socket.off("connect", onConnection).off("connect_error", onConnectionFail)
            }

            socket.connect()
        }
        // Removes the connect listeners so that later connect or connect_error events cannot
        // resume the continuation a second time.
        socket.offAll("connect").off("connect_error")
        // if connection failed not checking for ready event
        if (mutableState.value !is ConnectionState.Connected) {
            // coroutineScope waits for all its children, so without this cancel connect would hang
            // waiting for a ready event that will not be used.
            listenerJob.cancel()
            return@coroutineScope
        }
        // if connection success wait for ready event to be emitted (10sec timeout)
        val ready = withTimeoutOrNull(10_000) { readyChannel.receive() }
        if (ready != null) {
            mutableState.value = ConnectionState.Ready
            log("state : ${mutableState.value}")

            // From here on, connection errors and disconnects move the state to Disconnected,
            // which also closes every open onEvent flow.
            socket.once("connect_error") {
                mutableState.value = ConnectionState.Disconnected(reasonOf(it))
                log("state : ${mutableState.value}")
            }

            socket.once("disconnect") {
                mutableState.value = ConnectionState.Disconnected(reasonOf(it))
                log("state : ${mutableState.value}")
            }
        } else {
            mutableState.value = ConnectionState.Disconnected(DisconnectReason.ReadyTimeout)
        }
        // After a ready timeout the listener is still waiting, and the scope could not finish
        // without cancelling it.
        listenerJob.cancel()
    }.let {
        // The scope itself returns Unit; the Boolean result is read from the final state, so
        // Connected without a ready event counts as failure.
        mutableState.value is ConnectionState.Ready
    }

    override fun emit(message: ChannelMessage<*>) {
        log("sendAndForget(emit) ${message.key}")
        // Fire and forget: no acknowledgement is awaited.
        socket.emit(message.key, message.value)
    }

    override fun <T : Payload> onEvent(event: EventParser<T>) =
        channelFlow {
            val listener = Emitter.Listener {
                // Used only for the log line, so an event named ready is logged as onReady.
                val name = event.getName().replaceFirstChar { it.titlecase() }
                val payload = it.getOrNull(0) as? JSONObject
                Logger2.trace("socketPayload on$name ${payload?.let { payload -> payload.summarize() }}${it.getOrNull(0)}")
                // trySend keeps the socket callback from suspending; when the flow's buffer is
                // full, the payload is dropped, and an event that parses to null is not sent.
                event.parse(it)?.let { payload -> trySend(payload) }
            }
            launch {
                // StateFlow replays its current value, so a flow collected while the connection is
                // already Disconnected closes at once.
                mutableState.collect {
                    if (it is ConnectionState.Disconnected) close()
                }
            }
            socket.on(event.getName(), listener)
            // Unregisters the listener when the flow closes or its collector is cancelled.
            awaitClose {
                socket.off(event.getName(), listener)
            }
        }

    override fun disconnect() {
        socket.close()
    }

    companion object
}

// "type (id): " prefix for payload logs; empty when the payload lacks these fields
private fun JSONObject.summarize() = runCatching {
    getString("type").run {
        val entity = getJSONObject("entity")
        // For {"type":"msg","entity":{"id":"7"}} this gives "msg (7): "; an entity without an id
        // gives "msg : ", and a missing type or entity throws inside runCatching.
        if (entity.has("id")) "$this (${entity.getString("id")}): "
        else "$this : "
    }
}.getOrDefault("")
