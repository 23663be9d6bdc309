/*
 * Maps the team chat source onto DeskApi calls. Arguments are renamed where the service's names
 * differ, so query becomes keyword, and one response is unwrapped. Everything else is returned
 * just as the service gives it.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.SectionizedTeamChat
import com.dordavel.channel.desk.android.model.response.TeamChatRecommendationsResponse
import com.dordavel.channel.desk.android.model.response.ZalsaNiaResponse
import app.network5.DeskApi

class TeamChatRemoteDataSourceImpl(
    private val service: DeskApi,
) : TeamChatSource {
    override suspend fun searchZalsaNia(
        channelId: String,
        query: String,
    ): ZalsaNiaResponse {
        return service.searchZalsaNia(
            channelId = channelId,
            keyword = query,
        )
    }

    /**
     * Marking team chats read is done by deleting the channel's team chat recommendations; nothing
     * is returned, and any exception the service throws propagates to the caller.
     */
    override suspend fun markTeamChatRead(channelId: String) {
        service.deleteTeamChatRecommendations(channelId)
    }

    override suspend fun fetchSectionizedZalsaNia(
        channelId: String,
        sectionIds: List<String>
    ): List<SectionizedTeamChat> {
        // Only the sectionizedZalsaNia list from the service response is returned.
        return service.getSectionizedZalsaNia(
            channelId = channelId,
            sectionIds = sectionIds,
        ).sectionizedZalsaNia
    }

    override suspend fun fetchTeamChatRecommendations(channelId: String): TeamChatRecommendationsResponse {
        return service.getTeamChatRecommendations(channelId)
    }

    override suspend fun fetchZalsaNia(channelId: String): ZalsaNiaResponse {
        // The team chat list is the channel's watched team chats, read from getWatchedZalsaNia.
        return service.getWatchedZalsaNia(channelId = channelId)
    }
}
