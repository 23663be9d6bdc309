/*
 * A team and its members for the teammates screen: the team is fetched from the server first (so a
 * removed team ends in the server's error), then the cached team and the members that match the
 * latest query are emitted whenever either changes.
 */
package app.usecase

import app.manager.list.ManagerOnlineItem
import app.manager2.matchQuery
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Team
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle
import repository.TeamRepository
import usecase.team.GetTeammatesFlowUseCase

class TeammatesBundleUseCase(
    private val teamRepository: TeamRepository,
    private val getTeammatesFlowUseCase: GetTeammatesFlowUseCase,
) {
    fun execute(channelId: String, teamId: String, query: Flowable<String>): Flowable<Pair<Team, List<ManagerOnlineItem>>> =
        rxSingle { teamRepository.getTeam(channelId, teamId) }.toFlowable().flatMap {
            Flowable.combineLatest(
                teamRepository.observeTeam(channelId, teamId).asFlowable(),
                getTeammatesFlowUseCase(channelId, teamId).asFlowable(),
                query,
            ) { team, teammates, text ->
                team to teammates.managers
                    .filter { it.matchQuery(text) != Manager.QueryResult.NotMatched }
                    .map { ManagerOnlineItem(manager = it, online = teammates.onlines[it.id]) }
            }
        }
}
