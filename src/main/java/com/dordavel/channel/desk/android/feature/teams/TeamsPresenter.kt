/*
 * Drives the teams screen by keeping the search query and the sort order in relays and passing
 * both, with the channel id, to the teams use case. Each emitted result becomes team rows followed
 * by a single notice row. That list is pushed to the adapter model, and the view is then redrawn.
 * setAdapterModel must be called before loadTeams, because renderTeams reads the lateinit adapter
 * model.
 */
package com.dordavel.channel.desk.android.feature.teams

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState
import contract.TeamsAdapterModel
import contract.TeamsPresenterContract
import contract.TeamsView
import app.extensions.addToWithAction
import app.extensions.either
import io.channel.desk.android.domain.model.Team
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteFlowable
import app.teamlist.NoticeItem
import app.teamlist.TeamItem
import usecase.TeamsFlowableUseCase
import io.reactivex.rxjava3.processors.BehaviorProcessor

class TeamsPresenter(
        private val view: TeamsView,
        private val getTeamsFlowableUseCase: TeamsFlowableUseCase
) : ScopedDisposablePresenter(), TeamsPresenterContract {

    private val queryRelay = BehaviorProcessor.createDefault("")
    private val sortOrderRelay = BehaviorProcessor.createDefault(TeamSortOrder.SortingAscCreated)
    private lateinit var adapterModel: TeamsAdapterModel

    override val sortOrder: TeamSortOrder?
        get() = sortOrderRelay.getValue()

    override fun setSearchQuery(query: String) {
        queryRelay.onNext(query)
    }

    override fun setAdapterModel(adapterModel: TeamsAdapterModel) {
        this.adapterModel = adapterModel
    }

    override fun setSortOrder(sortOrder: TeamSortOrder) {
        sortOrderRelay.onNext(sortOrder)
    }

    override fun loadTeams(channelId: String) {
        view.dismissKeyboard()
        getTeamsFlowableUseCase.execute(channelId, queryRelay, sortOrderRelay)
                .onCompleteFlowable(onCompleteFunction = { hideLoadingState() })
                .subscribe { renderTeams(it) }
                .addToWithAction(controller = this, action = Action.BindTeams)
    }

    private fun hideLoadingState() {
        view.hideProgress()
    }

    private fun renderTeams(result: Pair<List<Team>, Int>) {
        val (teams, allCount) = result
        // The scroll position is read before the new list is submitted, so the list jumps back to
        // the top only if it was already there.
        val isScrollOnTop = view.isScrollOnTop()
        val teamListItems = teams
                .map { TeamItem(it) }
                .plus(NoticeItem)

        adapterModel.setItems(teamListItems) { scrollToTopIfNeeded(isScrollOnTop) }

        // The state is Idle when at least one team is present and Empty otherwise. The appended
        // notice row does not count.
        val loadState = teams.isNotEmpty().either(LoadState.Idle, LoadState.Empty)
        view.draw(loadState, allCount)
    }

    private fun scrollToTopIfNeeded(isScrollOnTop: Boolean) {
        if (isScrollOnTop) {
            view.scrollToTop()
        }
    }
}
