/*
 * What the teams presenter asks of the list it fills: show these teams, then call back once the
 * list has taken them.
 */
package contract

import app.teamlist.TeamListItem

interface TeamsAdapterModel {
    fun setItems(teams: List<TeamListItem>, commitCallback: () -> Unit)
}
