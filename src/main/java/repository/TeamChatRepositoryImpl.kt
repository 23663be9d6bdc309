/*
 * Fetches team chat data from a remote source, saves the groups, direct chats, sessions, sections
 * or managers it contains into local repositories, and returns the remote result unchanged. Each
 * public method makes one remote call, then runs the local saves as parallel coroutines inside
 * coroutineScope. The method returns only after every save finishes; if one save fails, the others
 * are cancelled and the exception propagates to the caller. No state is kept between calls.
 */
package repository

import app.channel.remote.TeamChatSource
import app.teamchat.repository.ChatSessionRepository
import app.teamchat.repository.DirectChatRepository
import app.teamchat.repository.GroupRepository
import app.teamchat.repository.ManagerRepository
import app.teamchat.repository.TeamChatSectionRepository
import com.dordavel.channel.desk.android.model.api.SectionizedTeamChat
import com.dordavel.channel.desk.android.model.response.TeamChatRecommendationsResponse
import com.dordavel.channel.desk.android.model.response.ZalsaNiaResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class TeamChatRepositoryImpl(
    private val remoteTeamChatDataSource: TeamChatSource,
    private val localTeamChatSectionDataSource: TeamChatSectionRepository,
    private val localChatSessionDataSource: ChatSessionRepository,
    private val localGroupDataSource: GroupRepository,
    private val localDirectChatDataSource: DirectChatRepository,
    private val localManagerDataSource: ManagerRepository
) : TeamChatRepository {

    /**
     * Null lists in the response are saved as empty lists, so each local repository is always
     * called exactly once per response.
     */
    private suspend fun insertZalsaNiaResponseToLocal(response: ZalsaNiaResponse) {
        coroutineScope {
            launch { localGroupDataSource.saveGroups(response.groups.orEmpty()) }
            launch { localDirectChatDataSource.saveDirectChats(response.directChats.orEmpty()) }
            launch { localChatSessionDataSource.saveChatSessions(response.sessions.orEmpty()) }
        }
    }

    override suspend fun searchZalsaNia(channelId: String, query: String): ZalsaNiaResponse {
        val response = remoteTeamChatDataSource.searchZalsaNia(channelId, query)
        insertZalsaNiaResponseToLocal(response)

        return response
    }

    override suspend fun markZalsaNiaRead(channelId: String) {
        // Only the remote state changes here; no local repository is touched.
        remoteTeamChatDataSource.markTeamChatRead(channelId)
    }

    override suspend fun getSectionizedZalsaNia(channelId: String, sectionIds: List<String>): List<SectionizedTeamChat> {
        val sectionizedZalsaNia = remoteTeamChatDataSource.fetchSectionizedZalsaNia(channelId, sectionIds)
        // Each section gets its own coroutineScope, so one section's four saves finish before the
        // next section starts. For example, three sections mean three sequential rounds of four
        // parallel saves. An empty list saves nothing and returns empty.
        sectionizedZalsaNia.forEach {
            coroutineScope {
                launch { localTeamChatSectionDataSource.saveTeamChatSection(it.teamChatSection) }
                launch { localDirectChatDataSource.saveDirectChats(it.directChats) }
                launch { localGroupDataSource.saveGroups(it.groups) }
                launch { localChatSessionDataSource.saveChatSessions(it.sessions) }
            }
        }

        return sectionizedZalsaNia
    }

    override suspend fun getTeamChatRecommendations(channelId: String): TeamChatRecommendationsResponse {
        val response = remoteTeamChatDataSource.fetchTeamChatRecommendations(channelId)
        coroutineScope {
            launch { localManagerDataSource.saveManagers(response.managers) }
            launch { localGroupDataSource.saveGroups(response.groups) }
        }

        return response
    }

    /**
     * Shares the storage path of searchZalsaNia through insertZalsaNiaResponseToLocal.
     */
    override suspend fun getZalsaNia(channelId: String): ZalsaNiaResponse {
        val response = remoteTeamChatDataSource.fetchZalsaNia(channelId)
        insertZalsaNiaResponseToLocal(response)

        return response
    }
}
