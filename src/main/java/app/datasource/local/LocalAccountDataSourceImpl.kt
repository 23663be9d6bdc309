/*
 * Backs the account repository with AccountDao, converting entities to Account on reads and
 * Account to entities on writes.
 */
package app.datasource.local

import app.data.dao.AccountDao
import app.entity.toAccount
import app.entity.toAccountEntity
import app.teamchat.repository.AccountRepository
import io.channel.desk.android.domain.model.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LocalAccountDataSourceImpl(
    private val accountDao: AccountDao
) : AccountRepository {

    override suspend fun fetchAccount(accountId: String): Account? {
        return accountDao.getById(accountId)?.toAccount()
    }

    override suspend fun saveAccount(account: Account) {
        accountDao.insert(account.toAccountEntity())
    }

    /**
     * Emits null whenever the DAO's Flow emits no row for the id, and a mapped Account on every
     * other emission.
     */
    override fun observeAccount(accountId: String): Flow<Account?> {
        return accountDao.observeById(accountId)
            .map { it?.toAccount() }
    }
}
