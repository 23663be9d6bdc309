/*
 * Streams a team's managers together with their online records. Each team emission cancels the
 * previous inner streams through flatMapLatest, so both the managers and the online records always
 * follow the latest team. The two inner streams are then joined into Teammates.
 */
package usecase.team

import app.teammate.Teammates
import io.channel.desk.android.domain.model.Online
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import repository.ManagerRepository
import repository.OnlineRepository
import repository.TeamRepository

class GetTeammatesFlowUseCase(
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository,
    private val teamRepository: TeamRepository
) {

    operator fun invoke(
        channelId: String,
        teamId: String
    ): Flow<Teammates> =
        teamRepository.observeTeam(channelId, teamId).flatMapLatest { team ->
            val managersFlow = managerRepository.observeManagersByIds(team?.managerIds ?: listOf())
            val deferredOlineEntityMap = onlineRepository.getOnlinesByIdsFlow(
                channelId = channelId,
                personType = "manager",
                personIds = team?.managerIds ?: listOf()
            ).map {
                // Keys online records by personId, so a later record with the same personId
                // replaces an earlier one.
                it.associateBy(Online::personId)
            }

            managersFlow.combine(deferredOlineEntityMap) { managers, onlineEntityMap ->
                Teammates(managers, onlineEntityMap, team == null)
            }
        }
}
