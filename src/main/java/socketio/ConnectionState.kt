/*
 * Lifecycle states of a connection: Connecting first, Connected after the socket connects, Ready
 * after the ready event, Disconnected carrying the reason from any stage.
 */
package socketio

/**
 * All SocketIO connection states. also provide the reason of the transition
 */
sealed interface ConnectionState {
    data object Connecting : ConnectionState {
        override fun toString() = "Connecting"
    }

    data class Disconnected(val reason: DisconnectReason) : ConnectionState

    data object Ready : ConnectionState {
        override fun toString() = "Ready"
    }

    data object Connected : ConnectionState {
        override fun toString() = "Connected"
    }
}
