/*
 * Callback target; AccountSocketManager suspends in onPayload for each CRUD socket payload.
 */
package account.socket

import app.socket.event.ActionPayload

interface SocketListener {

    fun onSignal(signal: Any)

    suspend fun onPayload(socketPayload: ActionPayload)
}
