/*
 * Persists account badges through a DAO and exposes them as a Flow, converting between entity and
 * domain models on every read and write.
 */
package app.datasource.local

import app.data.dao.AccountBadgeDao
import app.entity.toAccountBadge
import app.entity.toAccountBadgeEntity
import app.teamchat.repository.AccountBadgeRepository
import io.channel.desk.android.domain.model.AccountBadge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LocalAccountBadgeDataSourceImpl(
    private val dao: AccountBadgeDao,
) : AccountBadgeRepository {
    override fun observeAccountBadge(accountId: String): Flow<AccountBadge?> {
        // A null entity from the DAO is emitted as null rather than skipped, so observers also see
        // the absence of a badge.
        return dao.observeByAccount(accountId).map { entity ->
            entity?.toAccountBadge()
        }
    }

    override suspend fun saveAccountBadge(accountBadge: AccountBadge) {
        dao.insert(accountBadge.toAccountBadgeEntity())
    }

    override suspend fun deleteAccountBadge(accountId: String) {
        dao.deleteByAccount(accountId)
    }

    override suspend fun updateAccountBadge(
        accountId: String,
        accountBadge: AccountBadge?,
    ) {
        // A null badge becomes a null entity, so replace is still called with the account id and
        // null.
        val entity = accountBadge?.toAccountBadgeEntity()
        dao.replace(accountId, entity)
    }
}
