/*
 * Wraps the library socket behind SocketClient. The socket is built once at construction with
 * websocket as the only transport, an optional query string and an auth map. Each interface method
 * forwards to a single library call and returns that call's result unchanged.
 */
package socket2

import kw0.c_2
import kw0.f_2
import lw0.a_2

internal class SocketClientImpl(
    url: String,
    queryString: String? = null,
    authMapProvider: () -> Map<String, String>,
) : SocketClient {
    private val socket: f_2 = c_2.a(
        url,
        c_2.a_2().apply {
            s = false
            this.m = arrayOf("websocket")
            // authMapProvider is invoked only here, during construction, so the auth values are
            // fixed for the life of this instance; fresh values need a new SocketClientImpl.
            this.z = authMapProvider.invoke()
            this.q = queryString
        },
    )

    override fun connect() {
        this.socket.z()
    }

    override fun off2(event: String, listener: a_2.a_3?): a_2 {
        return this.socket.d(event, listener)
    }

    override fun offAll(event: String): a_2 {
        return this.socket.c(event)
    }

    override fun close() {
        this.socket.y()
    }

    override fun once2(event: String, listener: a_2.a_3?): a_2 {
        return this.socket.f(event, listener)
    }

    override fun emit(event: String, obj: Any) {
        this.socket.a(event, obj)
    }

    override fun on2(event: String, listener: a_2.a_3?): a_2 {
        return this.socket.e(event, listener)
    }
}
