/*
 * Keeps team chat sections, and the chat sessions filed under them, in step between a remote data
 * source and two local stores. Every write goes to the remote source first. The section or session
 * the remote source returns is saved locally, then handed back to the caller, so anything
 * observing the local stores sees the server's version. Reads that take a managerId come only from
 * the local section store, so they show whatever earlier remote calls have saved. Icons and
 * presets are passed straight through from the remote source and are never stored.
 */
package repository

import com.dordavel.channel.desk.android.model.api.TeamChatSectionIcon
import com.dordavel.channel.desk.android.model.api.TeamChatSectionPreset
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.coroutines.flow.Flow
import app.teamchat.repository.ChatSessionRepository
import app.teamchat.repository.TeamChatSectionRepository as LocalTeamChatSectionDataSource
import app.channel.remote.TeamChatSectionDataSource
import app.teamchat.model.TeamChatModel

/**
 * The section store receives TeamChatSection results, and the ChatSessionRepository receives
 * ChatSession results. The same remote source feeds both.
 */
class TeamChatSectionRepositoryImpl(
    private val remoteTeamChatSectionDataSource: TeamChatSectionDataSource,
    private val localTeamChatSectionDataSource: LocalTeamChatSectionDataSource,
    private val localChatSessionDataSource: ChatSessionRepository,
) : TeamChatSectionRepository {
    /**
     * The remote call returns the group's session for the given section. It is cached before being
     * returned, so if the save throws, the caller gets the exception and not the session.
     */
    override suspend fun getGroupChatSession(channelId: String, groupId: String, sectionId: String?): ChatSession =
        remoteTeamChatSectionDataSource.getTeamChatSessionInSection(channelId, groupId, sectionId).also {
            localChatSessionDataSource.saveChatSession(it)
        }

    /**
     * The whole set goes to the remote source in one call. All the sessions it returns are saved
     * together.
     */
    override suspend fun moveChatsToSection(
        channelId: String,
        targetTeamChatSectionId: String,
        moveZalsaNia: Set<TeamChatModel>,
    ): List<ChatSession> = remoteTeamChatSectionDataSource.moveZalsaNiaToSection(
        channelId,
        targetTeamChatSectionId,
        moveZalsaNia,
    ).also { localChatSessionDataSource.saveChatSessions(it) }

    /**
     * This refreshes the local section cache from the server. The returned list is the one that
     * was saved.
     */
    override suspend fun getSectionList(channelId: String): List<TeamChatSection> =
        remoteTeamChatSectionDataSource.getTeamChatSections2(channelId).also {
            localTeamChatSectionDataSource.saveTeamChatSections(it)
        }

    /**
     * Only the remote source is called here. Neither local store is changed by this method.
     */
    override suspend fun deleteSection(channelId: String, sectionId: String) {
        remoteTeamChatSectionDataSource.deleteTeamChatSection(channelId, sectionId)
    }

    /**
     * This never contacts the remote source. Its emissions depend on other methods having saved
     * sections for this channel and manager.
     */
    override fun observeSections(channelId: String, managerId: String): Flow<List<TeamChatSection>> {
        return localTeamChatSectionDataSource.observeTeamChatSections(channelId, managerId)
    }

    override suspend fun getSectionIcons(channelId: String): List<TeamChatSectionIcon> {
        return remoteTeamChatSectionDataSource.getTeamChatSectionIcons(channelId)
    }

    /**
     * This is served from the local store only. A section that has not been saved by an earlier
     * remote call cannot come from here.
     */
    override suspend fun getSection(
        channelId: String,
        managerId: String,
        sectionId: String,
    ): TeamChatSection? {
        return localTeamChatSectionDataSource.fetchTeamChatSection(
            channelId,
            managerId,
            sectionId,
        )
    }

    /**
     * The remote source is asked for the direct chat's session, and that session is stored locally
     * and returned.
     */
    override suspend fun getDirectChatSession(channelId: String, directChatId: String): ChatSession {
        return remoteTeamChatSectionDataSource.getDirectChatSession(channelId, directChatId).also {
            localChatSessionDataSource.saveChatSession(it)
        }
    }

    /**
     * This works the same way as the direct chat case, but the group's session is fetched and
     * stored.
     */
    override suspend fun getChatSessionForGroup(channelId: String, groupId: String): ChatSession {
        return remoteTeamChatSectionDataSource.getGroupChatSession(channelId, groupId).also {
            localChatSessionDataSource.saveChatSession(it)
        }
    }

    override suspend fun fetchSections(channelId: String, managerId: String): List<TeamChatSection> {
        return localTeamChatSectionDataSource.fetchTeamChatSections(channelId, managerId)
    }

    override suspend fun moveDirectChat(channelId: String, directChatId: String, sectionId: String): ChatSession {
        return remoteTeamChatSectionDataSource.moveDirectChatToSection(
            channelId,
            directChatId,
            sectionId,
        ).also {
            localChatSessionDataSource.saveChatSession(it)
        }
    }

    override suspend fun updateSection(
        channelId: String,
        sectionId: String,
        title: String,
        icon: String,
    ): TeamChatSection {
        return remoteTeamChatSectionDataSource.updateTeamChatSection(
            channelId,
            sectionId,
            title,
            icon,
        ).also {
            localTeamChatSectionDataSource.saveTeamChatSection(it)
        }
    }

    /**
     * The id list is passed to the remote source in the order given. The sections it returns are
     * saved locally and returned.
     */
    override suspend fun reorderSections(
        channelId: String,
        teamChatSectionIds: List<String>,
    ): List<TeamChatSection> {
        return remoteTeamChatSectionDataSource.getTeamChatSectionsByIds(channelId, teamChatSectionIds)
            .also {
                localTeamChatSectionDataSource.saveTeamChatSections(it)
            }
    }

    override suspend fun getSectionPresets(channelId: String): List<TeamChatSectionPreset> {
        return remoteTeamChatSectionDataSource.getTeamChatSectionPresets(channelId)
    }

    override suspend fun createSection(
        channelId: String,
        title: String,
        icon: String,
    ): TeamChatSection {
        // The new section, as returned by the server, is cached before being returned.
        return remoteTeamChatSectionDataSource.createTeamChatSection(channelId, title, icon)
            .also {
                localTeamChatSectionDataSource.saveTeamChatSection(it)
            }
    }
}
