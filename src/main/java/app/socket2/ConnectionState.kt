/*
 * Lifecycle of one socket connection. Only SocketConnectedEvent records which ConnectionContext
 * it serves.
 */
package app.socket2

// --- Connection State ---
sealed class ConnectionState {
    data object Disconnected : ConnectionState()
    data object Connecting : ConnectionState()
    data class SocketConnectedEvent(val context: ConnectionContext) : ConnectionState()
}
