/*
 * Passes badge requests straight to the remote BadgeDataSource and returns its response without
 * storing anything.
 */
package repository

import com.dordavel.channel.desk.android.model.response.BadgesResponse
import app.channel.remote.BadgeDataSource

class BadgesRepositoryImpl(
    private val remoteBadgesDataSource: BadgeDataSource,
) : BadgesRepository {

    override suspend fun getBadges(channelId: String): BadgesResponse =
        remoteBadgesDataSource.getBadges(channelId)

}
