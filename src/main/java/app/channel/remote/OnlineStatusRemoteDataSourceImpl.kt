/*
 * Answers online-status queries by forwarding each one to its own DeskApi endpoint, one endpoint
 * per filter, and returns the OnlinesResponse as received.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.OnlinesResponse
import app.network5.DeskApi

class OnlineStatusRemoteDataSourceImpl(
    private val channelApi: DeskApi,
) : OnlineStatusSource {
    override suspend fun fetchOnlinesByManagers(
        channelId: String,
        managerIds: List<String>,
    ): OnlinesResponse {
        // The id list is passed as given; this class gives an empty list no special handling.
        return channelApi.getManagerOnlineStatus(
            channelId = channelId,
            managerIds = managerIds,
        )
    }

    override suspend fun fetchOnlinesByUsers(
        channelId: String,
        userIds: List<String>,
    ): OnlinesResponse {
        return channelApi.getUsersOnlineStatus(
            channelId = channelId,
            userIds = userIds,
        )
    }

    override suspend fun fetchOnlines(
        channelId: String
    ): OnlinesResponse {
        // With no id filter, this asks for the online status of all managers in the channel, not
        // of users.
        return channelApi.getAllManagersOnlineStatus(
            channelId = channelId,
        )
    }
}
