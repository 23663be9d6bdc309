/*
 * Event socket contract: connect and close, per-event listener registration and removal, and emit
 * by event name.
 */
package socket2

import io.socket.emitter.Emitter

internal interface SocketClient {
    fun connect()
    fun close()

    fun on2(event: String, listener: Emitter.Listener?): Emitter
    fun off2(event: String, listener: Emitter.Listener?): Emitter

    fun once2(event: String, listener: Emitter.Listener?): Emitter

    fun offAll(event: String): Emitter

    fun emit(event: String, obj: Any)
}
