/*
 * Lifecycle of one socket connection. Only Connected records which ConnectionContext it serves.
 */
package app.socket2

// --- Connection State ---
sealed class ConnectionState {
    data object Disconnected : ConnectionState()
    data object Connecting : ConnectionState()
    data class Connected(val context: ConnectionContext) : ConnectionState()
}
