/*
 * Fetches the user-chat goals configured for one channel.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.UserChatGoalsResponse

interface UserChatGoalsDataSource {
    suspend fun getUserChatGoals(channelId: String): UserChatGoalsResponse
}
