/*
 * Room states emitted by AccountSocketManager.observeMultiConsole: joined or disconnected.
 */
package account.socket

enum class ConnectionEvent {
    Joined,
    Disconnected
}
