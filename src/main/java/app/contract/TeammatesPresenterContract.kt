/*
 * What the teammates screen asks of its presenter: the search query, the list to fill and the
 * team whose managers to load.
 */
package app.contract

import base.Releasable

interface TeammatesPresenterContract : Releasable {
    fun search(query: String)

    fun setAdapterModel(adapterModel: TeammatesAdapterModel)

    fun loadTeammates(channelId: String, teamId: String)
}
