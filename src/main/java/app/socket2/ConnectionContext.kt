/*
 * Names a connection target: the account socket, or a channel given by its id.
 */
package app.socket2

// --- Connection Context ---
sealed class ConnectionContext {
    data object Account : ConnectionContext()
    data class Channel(val channelId: String) : ConnectionContext()
}
