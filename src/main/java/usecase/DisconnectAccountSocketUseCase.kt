/*
 * Closes the account socket connection by handing the call to the connection manager.
 */
package usecase

import account.socket.AccountSocketConnectionManager

class DisconnectAccountSocketUseCase(
    private val accountSocketConnectionManager: AccountSocketConnectionManager
) {

    fun disconnectSocket() {
        accountSocketConnectionManager.disconnect()
    }
}
