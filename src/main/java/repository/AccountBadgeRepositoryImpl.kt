/*
 * Exposes an account's badge as a Flow by handing the account id straight to the injected
 * AccountBadgeRepository, with no caching or mapping.
 */
package repository

import app.teamchat.repository.AccountBadgeRepository
import io.channel.desk.android.domain.model.AccountBadge
import kotlinx.coroutines.flow.Flow

class AccountBadgeRepositoryImpl(
  private val accountBadgeDataSource: AccountBadgeRepository,
) : repository.AccountBadgeRepository {
  override fun observeAccountBadge(accountId: String): Flow<AccountBadge?> {
    return accountBadgeDataSource.observeAccountBadge(accountId)
  }
}
