/*
 * Declares the remote calls for a channel's team chats: keyword search, marking them read,
 * sectioned listing, recommendations and the full list.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.SectionizedTeamChat
import com.dordavel.channel.desk.android.model.response.TeamChatRecommendationsResponse
import com.dordavel.channel.desk.android.model.response.ZalsaNiaResponse

interface TeamChatSource {
    suspend fun searchZalsaNia(
        channelId: String,
        query: String,
    ): ZalsaNiaResponse

    /**
     * The implementation shown does this by deleting the channel's team chat recommendations.
     */
    suspend fun markTeamChatRead(
        channelId: String,
    )

    /**
     * Returns the section list already taken out of its response wrapper.
     */
    suspend fun fetchSectionizedZalsaNia(
        channelId: String,
        sectionIds: List<String>,
    ): List<SectionizedTeamChat>

    suspend fun fetchTeamChatRecommendations(
        channelId: String,
    ): TeamChatRecommendationsResponse

    suspend fun fetchZalsaNia(
        channelId: String,
    ): ZalsaNiaResponse
}
