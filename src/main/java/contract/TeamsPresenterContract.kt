/*
 * What the teams screen asks of its presenter: the sort order, the search query, the list to fill
 * and the channel whose teams to load.
 */
package contract

import base.Releasable
import com.dordavel.channel.desk.android.feature.teams.TeamSortOrder

interface TeamsPresenterContract : Releasable {
    val sortOrder: TeamSortOrder?

    fun setSearchQuery(query: String)

    fun setAdapterModel(adapterModel: TeamsAdapterModel)

    fun setSortOrder(sortOrder: TeamSortOrder)

    fun loadTeams(channelId: String)
}
