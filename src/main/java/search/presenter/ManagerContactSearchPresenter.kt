/*
 * Filters the channel's managers for the manager search screen by the typed query, the selected
 * country code, and any role and team commands. performSearch reads the query and commands kept by
 * the base presenter, takes one snapshot each of the managers and teams, filters them in memory,
 * and pushes the result to the list adapter and the empty view. attachView, setAdapterModel and
 * selectCountryCode must all run before a non-empty search, because the lateinit fields they set
 * are read during it.
 */
package search.presenter

import app.contact.list.ContactListView
import app.contact.list.ManagerOnlineItem
import app.manager2.matchQueryWithCountry
import app.search.CountryCodePresenter
import app.search.ScrollableListView
import com.dordavel.channel.desk.android.enumerate.Action
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import io.channel.desk.android.domain.model.local.SearchCommandKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.chat.usecase.GetManagerOnlineItemFlowUseCase as GetManagersOnlineItemFlowUseCase
import searchhistory.DeleteSearchCommandHistoryUseCase
import searchhistory.GetSearchCommandHistoriesFlowUseCase
import searchhistory.SaveSearchCommandHistoryUseCase
import usecase.GetChannelTeamsUseCase

class ManagerContactSearchPresenter(
    private val getManagersOnlineItemFlowUseCase: GetManagersOnlineItemFlowUseCase,
    private val getValidTeamsUseCase: GetChannelTeamsUseCase,
    getSearchCommandHistoriesFlowUseCase: GetSearchCommandHistoriesFlowUseCase,
    saveSearchCommandHistoryUseCase: SaveSearchCommandHistoryUseCase,
    deleteSearchCommandHistoryUseCase: DeleteSearchCommandHistoryUseCase
) : BaseSearchPresenter<ManagerOnlineItem>(getSearchCommandHistoriesFlowUseCase, saveSearchCommandHistoryUseCase, deleteSearchCommandHistoryUseCase), CountryCodePresenter {
    /**
     * Holds the running search so that a newer performSearch call can cancel it before its results
     * reach the adapter.
     */
    private var fetchJob: Job? = null
    private lateinit var adapterModel: ContactListView
    private lateinit var view: ScrollableListView
    override fun getSearchType(): SearchCommandHistory.Type = SearchCommandHistory.Type.Team.Manager

    private lateinit var countryCode: String

    override fun setAdapterModel(adapterModel: ContactListView) {
        this.adapterModel = adapterModel
    }

    override fun selectCountryCode(countryCode: String) {
        this.countryCode = countryCode
    }

    override fun attachView(view: ScrollableListView) {
        this.view = view
    }

    override fun performSearch(channelId: String?) {
        if (channelId == null) return
        // A blank built query never fetches; it only resets the scroll position and shows the
        // empty state.
        if (buildSearchQuery().isEmpty()) {
            fetchJob?.cancel()
            view.scrollToTop()
            view.setEmptyVisible(true)
            return
        }
        // The raw query from observeQuery is used for name matching, while buildSearchQuery only
        // decides whether to search at all.
        val query = query.value ?: return
        fetchJob?.cancel()
        fetchJob = presenterScope.launch(context = renewJob(action = Action.FetchSearch)) {
            // first() takes a single snapshot of each flow, so later changes to managers or teams
            // do not refresh these results until the next search.
            val managers = getManagersOnlineItemFlowUseCase(channelId).first()
            val teams = getValidTeamsUseCase.getChannelTeams(channelId).first()
            val roles = observeCommands().value.firstOrNull {
                it.key == SearchCommandKey.Manager.Role
            }?.values ?: emptyList()
            // Reads the first run of digits in each team command value as the team id; for
            // example, "Design 12" gives "12". A value with no digits yields null, which matches
            // no team.
            val teamIds = observeCommands().value.firstOrNull {
                it.key == SearchCommandKey.Manager.Team
            }?.values?.map {
                Regex("\\d+").find(it.value)?.value
            } ?: emptyList()
            // Joins the managerIds of every selected team into one list; a team with null
            // managerIds adds nothing.
            val teamManagerIds = teams.filter { teamId ->
                teamIds.contains(teamId.id)
            }.flatMap { it.managerIds ?: emptyList() }.toList()
            // Drops managers whose query match is NotMatched, then applies the role and team
            // conditions together.
            val filteredManagerItems = managers
                .filter { managerItem ->
                    managerItem.manager.matchQueryWithCountry(query, countryCode) != Manager.QueryResult.NotMatched
                }
                // An empty role or team selection matches every manager
                .filter { managerItem ->
                    val manager = managerItem.manager
                    val isVisible = if (roles.isEmpty()) true else roles.any { role ->
                        role.value == manager.roleId
                    }
                    val isInTeam = if (teamManagerIds.isEmpty()) true else teamManagerIds.any { teamManagerId ->
                        teamManagerId == manager.id
                    }
                    isVisible && isInTeam
                }
                .map {
                    ManagerOnlineItem(it)
                }
            // The callback passed with the new items scrolls the list back to the top.
            adapterModel.setItems(items = filteredManagerItems) {
                view.scrollToTop()
            }
            view.setEmptyVisible(filteredManagerItems.isEmpty())
        }
    }

}
