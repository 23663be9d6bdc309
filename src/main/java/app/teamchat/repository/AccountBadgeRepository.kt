/*
 * Declares storage for a single account's badge, observed as a nullable flow and changed through
 * save, update or delete calls keyed by account id.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.AccountBadge
import kotlinx.coroutines.flow.Flow

interface AccountBadgeRepository {
    fun observeAccountBadge(accountId: String): Flow<AccountBadge?>

    suspend fun saveAccountBadge(accountBadge: AccountBadge)

    suspend fun deleteAccountBadge(accountId: String)

    suspend fun updateAccountBadge(
        accountId: String,
        accountBadge: AccountBadge?
    )
}
