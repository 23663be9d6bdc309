/*
 * Event socket contract: connect and close, per-event listener registration and removal, and emit
 * by event name.
 */
package socket2

import lw0.a_2

internal interface SocketClient {
    fun connect()
    fun close()

    fun on2(event: String, listener: a_2.a_3?): a_2
    fun off2(event: String, listener: a_2.a_3?): a_2

    fun once2(event: String, listener: a_2.a_3?): a_2

    fun offAll(event: String): a_2

    fun emit(event: String, obj: Any)
}
