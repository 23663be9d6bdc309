/*
 * The teams screen's list: the channel's teams whose name holds the search query (ignoring case),
 * in the chosen sort order, paired with the number of all the channel's teams. Emits again
 * whenever the teams, the query or the sort order change.
 */
package usecase

import com.dordavel.channel.desk.android.feature.teams.TeamSortOrder
import io.channel.desk.android.domain.model.Team
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import repository.TeamRepository

class TeamsFlowableUseCase(
    private val teamRepository: TeamRepository,
) {
    fun execute(
        channelId: String,
        query: Flowable<String>,
        sortOrder: Flowable<TeamSortOrder>,
    ): Flowable<Pair<List<Team>, Int>> =
        Flowable.combineLatest(
            teamRepository.observeTeams(channelId).asFlowable(),
            query,
            sortOrder,
        ) { teams, keyword, order ->
            val found = teams.filter { it.name.contains(keyword.trim(), ignoreCase = true) }
            val sorted = when (order) {
                TeamSortOrder.SortingAscCreated -> found.sortedBy { it.createdAt ?: 0L }
                TeamSortOrder.SortingDescCount -> found.sortedByDescending { it.managerIds?.size ?: 0 }
                TeamSortOrder.SortingAscName -> found.sortedBy { it.name.lowercase() }
            }
            sorted to teams.size
        }
}
