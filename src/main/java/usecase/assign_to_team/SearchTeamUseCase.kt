/*
 * Builds the list of team search rows for one channel from its fetched teams, a stream of search
 * queries and a stream of selections. The fetch and both streams are handed on together with
 * zipTeamsWithQuery, and the resulting triple goes to buildTeamSearchItems. That method decides
 * which teams appear and marks the one whose id matches the selection.
 */
package usecase.assign_to_team

import app.compare.ComparisonUtils
import app.util2.ChainedComparator
import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import io.channel.desk.android.domain.model.Team
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxSingle
import repository.TeamRepository
import teamitem.UnassignItem as NoTeamSearchItem
import teamitem.TeamItem
import teamitem.AssignToTeamItem as TeamSearchItem
import teamitem.TeamSearchItemComparator

class SearchTeamUseCase(
    private val teamRepository: TeamRepository,
) {
    operator fun invoke(
        channelId: String,
        queryFlowable: Flowable<String>,
        selectionFlowable: Flowable<NonNullBundle<String>>
    ): Flowable<List<TeamSearchItem>> =
        Flowable.combineLatest(
            rxSingle { teamRepository.listTeams(channelId) }.toFlowable(),
            queryFlowable,
            selectionFlowable,
            ::zipTeamsWithQuery
        ).map(::buildTeamSearchItems)

    private fun zipTeamsWithQuery(
        teams: List<Team>,
        query: String,
        selection: NonNullBundle<String>
    ) = Triple(teams, query, selection.value)

    private fun buildTeamSearchItems(input: Triple<List<Team>, String, String?>): List<TeamSearchItem> {
        val (teams, query, selectedId) = input
        // An empty query lists every team together with a "no team" entry.
        return if (query.isEmpty()) {
            // A null selected id means no team is chosen, so the "no team" row is the one flagged
            // instead.
            val noneItem = NoTeamSearchItem(selectedId == null)
            // sortedWith is stable, so this name order only survives where
            // TeamSearchItemComparator ranks two items as equal.
            val searchItems = teams.sortedWith(::compareTeamsByRelevance)
                .map { item -> TeamItem(item, item.id == selectedId) }
            (listOf(noneItem) + searchItems).sortedWith(TeamSearchItemComparator)
        } else {
            // The match is a case-sensitive substring test: query "Sup" keeps "Support" but drops
            // "support". No "no team" row is added in this branch.
            teams.filter { it.name.contains(query) }
                .sortedWith(::compareFilteredTeams)
                .map { item -> TeamItem(item, item.id == selectedId) }
        }
    }

    /**
     * Orders by name alone through ComparisonUtils, which is the same rule compareFilteredTeams
     * applies.
     */
    private fun compareTeamsByRelevance(item1: Team, item2: Team) = ChainedComparator
        .of(item1, item2)
        .addComparator(::compareTeamNames)
        .compare()

    private fun compareTeamNames(item1: Team, item2: Team) = ComparisonUtils.compareStrings(
        item1.name,
        item2.name
    )

    private fun compareFilteredTeams(item1: Team, item2: Team) = ChainedComparator
        .of(item1, item2)
        .addComparator(::compareFilteredTeamNames)
        .compare()

    private fun compareFilteredTeamNames(item1: Team, item2: Team) = ComparisonUtils.compareStrings(
        item1.name,
        item2.name
    )
}
