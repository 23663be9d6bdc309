/*
 * Fetches a channel's badges through the desk API's user chat badge endpoint and returns the
 * response unchanged.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.response.BadgesResponse

internal class RemoteBadgeDataSource(
    private val channelService: DeskApi,
) : BadgeDataSource {

    override suspend fun getBadges(channelId: String): BadgesResponse {
        return channelService.getUserChatBadges(channelId)
    }
}
