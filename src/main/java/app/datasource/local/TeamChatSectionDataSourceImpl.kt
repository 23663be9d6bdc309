/*
 * Backs the team chat section repository with a local SectionDao, scoping reads and deletes to a
 * channel and manager pair. Sections are converted to entities with toTeamChatSectionEntity before
 * storing and back with toTeamChatSection after reading. Observation returns a Flow that re-maps
 * each emitted list, while the fetch methods return one-time results. Saves go through insert for
 * one section or insertAll for a batch.
 */
package app.datasource.local

import app.data.dao.SectionDao
import app.entity.TeamChatSectionEntity
import app.entity.toTeamChatSection
import app.entity.toTeamChatSectionEntity
import app.teamchat.repository.TeamChatSectionRepository
import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TeamChatSectionDataSourceImpl(
    private val teamChatSectionDao: SectionDao,
) : TeamChatSectionRepository {

    override fun observeTeamChatSections(
        channelId: String,
        managerId: String,
    ): Flow<List<TeamChatSection>> {
        return teamChatSectionDao.observeByChannelAndManager(
            channelId = channelId,
            managerId = managerId
        ).map { list ->
            list.map(TeamChatSectionEntity::toTeamChatSection)
        }
    }

    override suspend fun fetchTeamChatSection(
        channelId: String,
        managerId: String,
        sectionId: String,
    ): TeamChatSection? {
        // Looks up one section by id within the channel and manager and converts it; the declared
        // result is nullable, so callers must handle null.
        return teamChatSectionDao.getById(
            channelId = channelId,
            managerId = managerId,
            sectionId = sectionId
        )?.toTeamChatSection()
    }

    override suspend fun saveTeamChatSections(sections: List<TeamChatSection>) {
        // The whole list is mapped first and written in one insertAll call.
        teamChatSectionDao.insertAll(
            sections.map(TeamChatSection::toTeamChatSectionEntity)
        )
    }

    override suspend fun fetchTeamChatSections(
        channelId: String,
        managerId: String
    ): List<TeamChatSection> {
        // Unlike observeTeamChatSections, this reads once and returns a snapshot that later writes
        // will not update.
        return teamChatSectionDao.getByChannelAndManager(
            channelId = channelId,
            managerId = managerId
        ).map(TeamChatSectionEntity::toTeamChatSection)
    }

    override suspend fun deleteTeamChatSection(
        id: String,
        channelId: String,
        managerId: String
    ) {
        // Deletes by id, channel and manager rather than by entity, so no section object is
        // needed.
        teamChatSectionDao.delete(
            id = id, channelId = channelId, managerId = managerId
        )
    }

    override suspend fun saveTeamChatSection(section: TeamChatSection) {
        teamChatSectionDao.insert(section.toTeamChatSectionEntity())
    }
}
