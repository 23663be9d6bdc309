/*
 * Runs the account-level socket. It connects with a fresh session JWT, forwards CRUD payloads to a
 * SocketListener, republishes push events on RxBus2 and exposes multi-console room events. The
 * stored listener field is read again for every payload.
 */
package account.socket

import network.api.ServerAddress
import app.session.AwaitFreshSessionJwtUseCase
import app.socket.event.CRUDEventParser
import app.socket.event.PushEventParser
import app.socket2.ConnectionContext
import app.socket2.SocketConnectionManagerImpl
import app.socket2.SocketOwnerType
import app.util2.RxBus2
import com.dordavel.channel.desk.android.domain.auth.SessionInvalidatedException
import com.dordavel.channel.desk.android.model.event.PushBus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import socketio.SocketIoConnectionImpl
import socket2.SocketClientImpl

class AccountSocketManager(
    private val awaitFreshSessionJwtUseCase: AwaitFreshSessionJwtUseCase,
) {
    private var listener: SocketListener? = null

    /**
     * The connector block awaits a fresh JWT each time it runs. When none is available it throws
     * SessionInvalidatedException, so no socket client is built; otherwise jwtHeaders supplies the
     * token under the key jwt.
     */
    private val socket =
        SocketConnectionManagerImpl(
            type = SocketOwnerType.Account,
            connectionProvider = {
                val jwt =
                    awaitFreshSessionJwtUseCase.awaitFreshSessionJwt()
                        ?: throw SessionInvalidatedException(
                            "Account session is invalidated; aborting socket connect."
                        )

                fun jwtHeaders(): Map<String, String> = mapOf("jwt" to jwt)
                val socketClient = SocketClientImpl(ServerAddress.of("account-ws") + "desk/account") {
                        jwtHeaders()
                    }
                SocketIoConnectionImpl(socketClient, ConnectionContext.Account)
            }
        )

    suspend fun connectSocket(listener: SocketListener) {
        this.listener = listener
        val connectionContext = ConnectionContext.Account
        // coroutineScope waits for both launched collectors and for connect. This call therefore
        // suspends until they all finish, and cancelling the caller cancels them together.
        coroutineScope {
            launch {
                // The four CRUD streams are merged and buffered. If B and C arrive while
                // onPayload is still handling A, the listener next receives B and then C.
                merge(
                    socket.observeMessageEvent(
                        CRUDEventParser("create"),
                        connectionContext
                    ),
                    socket.observeMessageEvent(
                        CRUDEventParser("delete"),
                        connectionContext
                    ),
                    socket.observeMessageEvent(
                        CRUDEventParser("upsert"),
                        connectionContext
                    ),
                    socket.observeMessageEvent(
                        CRUDEventParser("update"),
                        connectionContext
                    )
                )
                    .buffer(Channel.UNLIMITED)
                    .collect { socketPayload ->
                        this@AccountSocketManager.listener?.onPayload(socketPayload)
                    }
            }

            launch {
                // Push payloads bypass the listener and are posted to RxBus2 as an AccountPushBus
                // carrying the message and the person.
                socket.observeMessageEvent(PushEventParser, connectionContext)
                    .conflate()
                    .collect { socketPayload ->
                        RxBus2.post(
                            PushBus.AccountPushBus(
                                socketPayload.message,
                                socketPayload.person
                            )
                        )
                    }
            }

            socket.connect(connectionContext)
        }
    }

    /**
     * The room path is built from the account id; for example, 42 gives
     * /accounts/42/multi-console.
     */
    internal fun observeMultiConsole(
        accountId: String
    ): Flow<ConnectionEvent> =
        socket.observeRoom(room = "/accounts/$accountId/multi-console")
}
