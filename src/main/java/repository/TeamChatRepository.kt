/*
 * Declares team chat operations for a channel: listing, searching, fetching chosen sections,
 * recommendations and marking chats read. All are suspend calls.
 */
package repository

import com.dordavel.channel.desk.android.model.api.SectionizedTeamChat
import com.dordavel.channel.desk.android.model.response.TeamChatRecommendationsResponse
import com.dordavel.channel.desk.android.model.response.ZalsaNiaResponse

interface TeamChatRepository {
    suspend fun searchZalsaNia(channelId: String, query: String): ZalsaNiaResponse

    /**
     * Takes only a channelId and returns nothing, so it marks read at channel scope without chat
     * ids.
     */
    suspend fun markZalsaNiaRead(channelId: String)

    suspend fun getSectionizedZalsaNia(channelId: String, sectionIds: List<String>): List<SectionizedTeamChat>

    suspend fun getTeamChatRecommendations(channelId: String): TeamChatRecommendationsResponse

    suspend fun getZalsaNia(channelId: String): ZalsaNiaResponse
}
