/*
 * Room states emitted by AccountSocketManager.observeMultiConsole: joined or disconnected.
 */
package account.socket

internal enum class ConnectionEvent {
    Joined,
    Disconnected
}
