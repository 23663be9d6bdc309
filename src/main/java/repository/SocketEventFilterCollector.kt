/*
 * Passes a value on to the downstream collector only if it is a
 * ConnectionState.SocketConnectedEvent, and drops every other value.
 */
package repository

import app.socket2.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

class SocketEventFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ConnectionState.SocketConnectedEvent) {
            @Suppress("UNCHECKED_CAST")
            downstream.emit(value as T)
        }
    }
}
