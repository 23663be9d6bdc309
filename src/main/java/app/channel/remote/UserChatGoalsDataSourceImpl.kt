/*
 * Fetches a channel's user-chat goals by forwarding the channel id to DeskApi unchanged.
 */
package app.channel.remote

import app.network5.DeskApi

import com.dordavel.channel.desk.android.model.response.UserChatGoalsResponse

internal class UserChatGoalsDataSourceImpl(private val channelApi: DeskApi) : UserChatGoalsDataSource {
    override suspend fun getUserChatGoals(channelId: String): UserChatGoalsResponse {
        return channelApi.getUserChatGoals(channelId)
    }
}
