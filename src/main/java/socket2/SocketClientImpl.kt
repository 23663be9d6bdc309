/*
 * Wraps the library socket behind SocketClient. The socket is built once at construction with
 * websocket as the only transport, an optional query string and an auth map. Each interface method
 * forwards to a single library call and returns that call's result unchanged.
 */
package socket2

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

internal class SocketClientImpl(
    url: String,
    queryString: String? = null,
    authMapProvider: () -> Map<String, String>,
) : SocketClient {
    private val socket: Socket = IO.socket(
        url,
        IO.Options().apply {
            reconnection = false
            this.transports = arrayOf("websocket")
            // authMapProvider is invoked only here, during construction, so the auth values are
            // fixed for the life of this instance; fresh values need a new SocketClientImpl.
            this.auth = authMapProvider.invoke()
            this.query = queryString
        },
    )

    override fun connect() {
        this.socket.connect()
    }

    override fun off(event: String, listener: Emitter.Listener?): Emitter {
        return this.socket.off(event, listener)
    }

    override fun offAll(event: String): Emitter {
        return this.socket.off(event)
    }

    override fun close() {
        this.socket.close()
    }

    override fun once(event: String, listener: Emitter.Listener?): Emitter {
        return this.socket.once(event, listener)
    }

    override fun emit(event: String, obj: Any) {
        this.socket.emit(event, obj)
    }

    override fun on(event: String, listener: Emitter.Listener?): Emitter {
        return this.socket.on(event, listener)
    }
}
