/*
 * Declares the lookup of user chat goals for a channel.
 */
package repository

import com.dordavel.channel.desk.android.model.api.UserChatGoal

interface UserChatGoalRepository {
    suspend fun getUserChatGoals2(channelId: String): List<UserChatGoal>
}
