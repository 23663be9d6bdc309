/*
 * Declares account storage keyed by account id, offering a one-shot read, an update, and a
 * nullable flow for observing changes.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Account
import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    suspend fun fetchAccount(accountId: String): Account?

    suspend fun saveAccount(account: Account)

    fun observeAccount(accountId: String): Flow<Account?>
}
