/*
 * Wraps a team list to find the teams, or team ids, that a given manager belongs to.
 */
package io.channel.desk.android.domain.model

data class Teams(
    private val teams: List<Team>
) {
    fun getJoinedTeams(managerId: String): List<Team> {
        // Teams whose managerIds is null count as not joined.
        return teams.filter { it.managerIds?.contains(managerId) == true }
    }

    fun getJoinedTeamIds(managerId: String): List<String> {
        return getJoinedTeams(managerId).map { it.id }
    }
}
