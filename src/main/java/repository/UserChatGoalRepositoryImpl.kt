/*
 * Loads a channel's goals from the remote data source and unwraps the response, returning only its
 * userChatGoals list, with no caching or filtering.
 */
package repository

import com.dordavel.channel.desk.android.model.api.UserChatGoal
import app.channel.remote.UserChatGoalsDataSource

class UserChatGoalRepositoryImpl(
    private val remoteUserChatGoalDataSource: UserChatGoalsDataSource
) : UserChatGoalRepository {
    override suspend fun getUserChatGoals2(channelId: String): List<UserChatGoal> {
        val result = remoteUserChatGoalDataSource.getUserChatGoals(channelId)
        return result.userChatGoals.orEmpty()
    }
}
