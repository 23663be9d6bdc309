/*
 * Implements MeetManagerRemoteSource over DeskApi, each method making one request with its
 * arguments unchanged and caching nothing between calls. The two list methods unwrap a wrapper
 * response and return only its managers or its users list. The two history queries differ in
 * cursor type: one takes since as a Long, the other as a String, and both leave since and limit
 * nullable.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.MeetEventHistoriesResponse
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.User
import app.network5.DeskApi

internal class MeetHistoryRepositoryImpl(
    private val channelApi: DeskApi
) : MeetManagerRemoteSource {
    override suspend fun activateManager(
        channelId: String,
        managerId: String
    ) {
        channelApi.deleteManagerTeamChatMeetEvents(channelId, managerId)
    }

    override suspend fun deactivateManager(channelId: String, managerId: String) {
        channelApi.deleteUserChatMeetEvents(channelId, managerId)
    }

    /**
     * Uses the team-chat history call with a numeric since, whereas getMeetEventHistories below
     * uses the user-chat call with a string since.
     */
    override suspend fun getMeetEventHistoriesSince(channelId: String, managerId: String, sortOrder: String, since: Long?, limit: Int?): MeetEventHistoriesResponse {
        return channelApi.getTeamChatMeetEventHistories(channelId, managerId, sortOrder, since, limit)
    }

    override suspend fun getMeetEventHistories(channelId: String, managerId: String, sortOrder: String, since: String?, limit: Int?): MeetEventHistoriesResponse {
        return channelApi.getUserChatMeetEventHistories(channelId, managerId, sortOrder, since, limit)
    }

    override suspend fun getManagerList(channelId: String, managerId: String): List<Manager> {
        return channelApi.getMeetTeamChatRecommendations(channelId, managerId).managers
    }

    override suspend fun getManagerUsers(channelId: String, managerId: String): List<User> {
        return channelApi.getUserChatMeetRecommendations(channelId, managerId).users
    }

    override suspend fun updateManagerUsers(channelId: String, managerId: String, ids: List<String>) {
        channelApi.deleteMeetEventHistories(channelId, managerId, ids)
    }
}
