/*
 * Exposes a stream of one account's badge, which may be null.
 */
package repository

import io.channel.desk.android.domain.model.AccountBadge
import kotlinx.coroutines.flow.Flow

interface AccountBadgeRepository {
    fun observeAccountBadge(accountId: String): Flow<AccountBadge?>
}
