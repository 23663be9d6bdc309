/*
 * Event socket contract: connect and close, per-event listener registration and removal, and emit
 * by event name.
 */
package socket2

import io.socket.emitter.Emitter

interface SocketClient {
    fun connect()
    fun close()

    fun on(event: String, listener: Emitter.Listener?): Emitter
    fun off(event: String, listener: Emitter.Listener?): Emitter

    fun once(event: String, listener: Emitter.Listener?): Emitter

    fun offAll(event: String): Emitter

    fun emit(event: String, obj: Any)
}
