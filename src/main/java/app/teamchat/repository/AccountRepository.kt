/*
 * Declares account storage keyed by account id, offering a one-shot read, an update, and a
 * nullable flow for observing changes.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Account
import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    suspend fun getAccount(accountId: String): Account?

    suspend fun updateAccount(account: Account)

    fun observeAccount(accountId: String): Flow<Account?>
}
