/*
 * Declares online-status lookups for a channel, filtered by a list of manager ids or by a list of
 * user ids, or run without any id filter.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.OnlinesResponse

interface OnlineStatusSource {
    suspend fun fetchOnlinesByManagers(
        channelId: String,
        managerIds: List<String>,
    ): OnlinesResponse

    suspend fun fetchOnlinesByUsers(
        channelId: String,
        userIds: List<String>,
    ): OnlinesResponse

    suspend fun fetchOnlines(
        channelId: String,
    ): OnlinesResponse
}
