/*
 * Reasons stored in a Disconnected state, mostly mapped from socket disconnect messages, plus
 * ReadyTimeout and Unknown, which the connection sets itself.
 */
package socketio

/**
 * SocketIo [ConnectionState.Disconnected] reasons
 */
enum class DisconnectReason {
    ServerDisconnect,

    ClientDisconnect,

    PingTimeout,

    TransportClose,

    TransportError,

    ConnectError,

    /**
     * Application specific [ConnectionState.Disconnected] reason. when [ConnectionState.Ready] event timeout
     */
    ReadyTimeout,

    // when the giving reason is not handled in the code.
    Unknown
}
