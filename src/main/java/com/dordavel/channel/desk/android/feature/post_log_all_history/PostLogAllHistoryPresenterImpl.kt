/*
 * Fetches post logs in pages of 50 through two use cases and pushes them into the adapter model.
 * It keeps the pagination cursor returned with each page. loadFirstPage resets the list and cursor
 * and shows Loading. Its result then replaces the list and sets Idle or Empty, or sets Error on
 * failure. loadNextPage appends further pages only while a cursor exists, so the first page must
 * arrive before any next page can load.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import app.presenter.ScopedDisposablePresenter
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.enumerate.PostLogContactType
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.extensions.addToWithAction
import app.postlog.PostLogInfo
import app.postlog.PostLogPagination
import app.valratra.onErrorSingle
import app.valratra.subscribeSingle
import usecase.GetInitialPostLogHistoriesRequestUseCase
import usecase.GetNextPostLogHistoriesRequestUseCase

internal class PostLogAllHistoryPresenterImpl(
    private val view: PostLogAllHistoryView,
    private val getInitialPostLogHistoriesRequestUseCase: GetInitialPostLogHistoriesRequestUseCase,
    private val getNextPostLogHistoriesRequestUseCase: GetNextPostLogHistoriesRequestUseCase,
) : ScopedDisposablePresenter(), PostLogAllHistoryPresenter {

    private lateinit var adapterModel: PostLogAdapterModel
    /**
     * Null before the first page arrives and whenever a page returns no pagination; either way
     * loadNextPage returns without requesting.
     */
    private var nextCursor: PostLogPagination? = null

    override fun setAdapterModel(model: PostLogAdapterModel) {
        this.adapterModel = model
    }

    override fun loadFirstPage(
        channelId: String,
        userId: String,
        postLogContactType: PostLogContactType,
    ) {
        disposeKeys(Action.FetchPostLogs)
        disposeKeys(Action.FetchUser)
        adapterModel.clear()
        // Clearing the cursor here means a scroll during the new first-page load cannot append the
        // next page of the old list.
        nextCursor = null

        view.setLoadState(LoadState.Loading)

        getInitialPostLogHistoriesRequestUseCase.request(
            channelId,
            postLogContactType,
            userId,
            50
        )
            .onErrorSingle { onLoadError(it) }
            .onSuccess { onInitialLoaded(it) }
            .addToWithAction(this, Action.FetchUser)
    }

    override fun loadNextPage() {
        val nextCursor = nextCursor ?: return
        // A next page is requested only when isBound(Action.FetchPostLogs) is false, and the new
        // request is then registered under that same action.
        if (!isBound(Action.FetchPostLogs)) {
            getNextPostLogHistoriesRequestUseCase.request(
                nextCursor,
                50
            ).subscribeSingle { onNextLoaded(it) }
                .addToWithAction(this, Action.FetchPostLogs)
        }
    }

    private fun onInitialLoaded(info: PostLogInfo) {
        disposeKeys(Action.FetchUser)
        nextCursor = info.pagination
        adapterModel.replaceAll(info.entries)
        view.setLoadState(
            if (info.entries.isEmpty()) LoadState.Empty else LoadState.Idle
        )
    }

    private fun onNextLoaded(info: PostLogInfo) {
        // The cursor is replaced with each page, so a page without pagination ends further
        // loading.
        nextCursor = info.pagination
        // SortedList merges appended entries into newest-first order; an entry that compares equal
        // and shares its postKey with one already present replaces it rather than adding a
        // duplicate.
        adapterModel.addAll(info.entries)
    }

    private fun onLoadError(e: ChannelError) {
        view.setLoadState(LoadState.Error)
    }
}
