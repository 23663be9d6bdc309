/*
 * Loads a team with its member list and refreshes both as the search query changes. loadTeammates
 * hands querySubject to the use case, and results go to handleTeamLoaded or handleLoadError.
 * search pushes each new query into that same subject. setAdapterModel must run before results
 * arrive, and the subscription is registered on this presenter under Action.BindTeammates.
 */
package com.dordavel.channel.desk.android.feature.teammates

import app.contract.TeammatesAdapterModel
import app.contract.TeammatesPresenterContract
import app.contract.TeammatesView
import app.extensions.addToWithAction
import app.extensions.ifTrue
import app.extensions.orDefault
import app.manager.list.ManagerOnlineItem
import app.network5.ErrorCode
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteFlowable
import app.usecase.TeammatesBundleUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.HttpError
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.channel.desk.android.domain.model.Team

class TeammatesPresenter(
    private val view: TeammatesView,
    private val getTeammatesBundleUseCase: TeammatesBundleUseCase
) : ScopedDisposablePresenter(), TeammatesPresenterContract {

    private val querySubject: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")
    private lateinit var adapterModel: TeammatesAdapterModel

    private fun hideLoading() = view.hideProgress()

    /**
     * An HttpError with UnprocessableEntity keeps the screen open, showing the removed-team title
     * and the error placeholder with a count of 0. Any other error closes the view.
     */
    private fun handleLoadError(error: ChannelError) {
        if (error is HttpError && error.httpStatus == ErrorCode.UnprocessableEntity)
            view.run {
                showTeam(null)
                showLoadState(LoadState.Error, 0)
            }
        else
            view.finish()
    }

    private fun handleTeamLoaded(pair: Pair<Team, List<ManagerOnlineItem>>) {
        val (team, items) = pair

        view.showTeam(team)
        // Read before setItems, so the scroll decision reflects the position before the new rows.
        // Once the list commits, the view scrolls to top only if it was already there.
        val shouldScrollTop = view.isScrollOnTop

        adapterModel.setItems(items) { scrollToTopIfNeeded(shouldScrollTop) }
        // Idle when there are matching items, Empty when there are none. totalCount is the team's
        // full member count (0 when managerIds is null). For example, on a five-member team a
        // search with no matches gives Empty with totalCount 5, so the search field stays visible.
        val loadState = items.isNotEmpty().ifTrue(LoadState.Idle, LoadState.Empty)

        view.showLoadState(state = loadState, totalCount = team.managerIds?.size.orDefault(0))
    }

    private fun scrollToTopIfNeeded(shouldScroll: Boolean) = if (shouldScroll) view.scrollToTop() else Unit

    override fun search(query: String) = querySubject.onNext(query)

    override fun setAdapterModel(adapterModel: TeammatesAdapterModel) {
        this.adapterModel = adapterModel
    }

    override fun loadTeammates(channelId: String, teamId: String) {
        // Progress shows before subscribing, and hideLoading runs when the flowable completes.
        view.setContentHidden(false)
        getTeammatesBundleUseCase.execute(channelId, teamId, querySubject)
            .onCompleteFlowable { hideLoading() }
            .onError(::handleLoadError)
            .subscribe(::handleTeamLoaded)
            .addToWithAction(this, Action.BindTeammates)
    }
}
