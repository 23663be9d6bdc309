/*
 * Opens the account socket connection, unless it is already open, by handing the call to the
 * connection manager.
 */
package account

import account.socket.AccountSocketConnectionManager

class ConnectAccountSocketUseCase(
    private val accountSocketConnectionManager: AccountSocketConnectionManager
) {

    operator fun invoke() {
        accountSocketConnectionManager.connectIfNeeded()
    }
}
