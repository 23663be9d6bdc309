/*
 * Drives the join-group list: each search query, debounced and deduplicated, triggers a fetch of
 * joinable groups, and the sorted result is committed to the adapter model. setModel must run
 * before selectChannel, because the lateinit model is used on every result. search only pushes
 * into the relay, and selectChannel opens the stream that reacts to it.
 */
package com.dordavel.channel.desk.android.feature.join_group

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState
import group.GetJoinableGroups
import app.presenter.ScopedDisposablePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.processors.BehaviorProcessor
import app.extensions.addToWithAction
import java.util.concurrent.TimeUnit
import app.usercontact.ui.ContactPresenter
import app.usercontact.ui.ContactView
import app.usercontact.ui.GroupCommitter
import app.valratra.subscribeFlowable

class JoinGroupPresenter(
    private val view: ContactView,
    private val getJoinableGroupsRequestUseCase: GetJoinableGroups
) : ScopedDisposablePresenter(), ContactPresenter {

    private lateinit var adapterModel: GroupCommitter

    /**
     * Starts with an empty query, so opening the stream loads the unfiltered list right away.
     */
    private val queryRelay = BehaviorProcessor.createDefault("")

    override fun selectChannel(channelId: String) {
        view.showLoadState(LoadState.Loading)

        queryRelay
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.setProgressVisible(false) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io())
            .distinctUntilChanged()
            .switchMapSingle { query: String ->
                // A failed request shows the error and keeps the query stream alive
                getJoinableGroupsRequestUseCase.fetchJoinableGroups(
                    channelId = channelId,
                    name = query.takeIf { !it.isBlank() }
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(::showError)
                    .onErrorResumeWith(Single.never())
            }
            .subscribeFlowable { list ->
                adapterModel.commitGroups(
                    groups = list.sortedBy { it.title },
                    commitCallback = {
                        view.scrollToTop()
                        view.showLoadState(if(list.isEmpty()) LoadState.Empty else LoadState.Idle)
                    }
                )
            }
            .addToWithAction(this, Action.FetchChats)
    }

    override fun search(query: String) {
        queryRelay.onNext(query.trim())
    }

    override fun setModel(model: GroupCommitter) {
        adapterModel = model
    }

    private fun showError(throwable: Throwable) {
        view.setProgressVisible(true)
        view.showLoadState(LoadState.Error)
    }
}
