/*
 * Loads a user's chat histories in pages of 50 and keeps them current from live chat and session
 * events. Everything is written into the adapter model, and the view is told about load state and
 * emptiness. loadInitial resets the list and cursor, then fetches the first page. Each page's next
 * cursor is stored, and loadMore fetches after it until a page comes back without one. Page
 * requests are registered under Action.FetchChats, and event subscriptions are added to this
 * presenter, so all of them belong to its disposable scope.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.isPermissionError
import app.extensions.addTo
import app.extensions.addToWithAction
import app.medium.MediumIdentityCollector
import chathistory.UserChatHistoryPage
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorSingle
import app.valratra.subscribeFlowable
import app.valratra.subscribeSingle
import app.chat5.ChatSessionEvent
import app.chat5.ChatSessionEventSource
import app.chat5.UserChatEvent
import app.chat5.UserChatEventSource
import app.chat5.UserChatHistoriesUseCase

class UserChatAllHistoryPresenterImpl(
    private val view: UserChatAllHistoryView,
    private val getUserChatEventFlowableUseCase: UserChatEventSource,
    private val getUserChatSessionEventOwnedByManagerFlowableUseCase: ChatSessionEventSource,
    private val getUserChatHistoriesRequestUseCase: UserChatHistoriesUseCase,
    private val getChannelMediumUseCase: MediumIdentityCollector,
) : ScopedDisposablePresenter(), UserChatAllHistoryPresenter {

    private lateinit var adapterModel: CalteVikDataSource
    /**
     * Null means there is no further page, or the first page has not arrived yet; in both cases
     * loadMore does nothing.
     */
    private var paginationArgs: PaginationArgs? = null
    override fun loadMore() {
        val args = paginationArgs ?: return

        Action.FetchChats.let {
            // No second page request starts while one registered under FetchChats is still bound,
            // so fast scrolling cannot fetch the same cursor twice.
            if (!isBound(it)) {
                getUserChatHistoriesRequestUseCase.fetchUserChatHistories(
                    channelId = args.channelId,
                    userId = args.userId,
                    chatType = args.next,
                    currentUserChatId = args.currentUserChatId,
                    limit = 50
                ).subscribeSingle {
                    onNextPageLoaded(args, it)
                }.addToWithAction(this, it)
            }
        }
    }

    override fun loadInitial(channelId: String, userId: String, currentUserChatId: String?) {
        view.setLoadState(LoadState.Loading)
        adapterModel.clear()
        // Clearing the cursor before the request keeps scroll-triggered loadMore calls idle until
        // the new first page sets it again.
        paginationArgs = null

        Action.FetchChats.let {
            getUserChatHistoriesRequestUseCase.fetchUserChatHistories(
                channelId = channelId,
                userId = userId,
                chatType = null,
                currentUserChatId = currentUserChatId,
                limit = 50
            ).onErrorSingle {
                onLoadError(it)
            }.onSuccess {
                onInitialLoaded(channelId, userId, currentUserChatId, it)
            }.addToWithAction(this, it)
        }
    }

    override fun observeEvents(
        channelId: String?,
        managerId: String?,
        userChatId: String?,
        userId: String?,
    ) {
        // Each stream starts only when its ids are present, so a missing manager id or user id
        // simply leaves that stream unobserved.
        if (channelId != null && managerId != null) {
            getUserChatSessionEventOwnedByManagerFlowableUseCase.observeChatSessionEvents(channelId, managerId)
                .subscribeFlowable {
                    onSessionEvent(it)
                }.addTo(this)
        }
        if (userId != null) {
            getUserChatEventFlowableUseCase.observeUserChatEvents(userId, userChatId)
                .subscribeFlowable {
                    onUserChatEvent(it)
                }.addTo(this)
        }
    }

    override fun setAdapterModel(model: CalteVikDataSource) {
        this.adapterModel = model
    }

    private fun onLoadError(error: ChannelError) {
        // Permission errors go to the view's channel error handling; any other error only switches
        // the load wrapper to Error.
        when (error.isPermissionError) {
            true -> view.showChannelError(error)
            else -> view.setLoadState(LoadState.Error)
        }
    }

    private fun onInitialLoaded(
        channelId: String,
        userId: String,
        currentUserChatId: String?,
        history: UserChatHistoryPage,
    ) {
        // Example: a first page with next "c1" stores PaginationArgs(channelId, userId,
        // currentUserChatId, "c1"). A first page without next leaves null, so scrolling loads
        // nothing more.
        paginationArgs = history.next?.let {
            PaginationArgs(channelId, userId, currentUserChatId, it)
        }
        // The whole list is replaced, and the current mediums are passed along with the items.
        adapterModel.replaceAll(history.items, getChannelMediumUseCase.getMediums())
        view.updateEmptyView(adapterModel.getChatCount())
        view.setLoadState(LoadState.Idle)
    }

    private fun onNextPageLoaded(args: PaginationArgs, history: UserChatHistoryPage) {
        // copy keeps the channel, user and current chat ids and only moves the cursor. A page
        // without next sets null, so later loadMore calls return early.
        paginationArgs = history.next?.let { args.copy(next = it) }
        adapterModel.replaceEntries(history.items)
        view.updateEmptyView(adapterModel.getChatCount())
    }

    private fun onSessionEvent(event: ChatSessionEvent) {
        // The event's delete flag goes to the model with the entry. The empty view is then
        // refreshed, because a single event can empty or refill the list.
        adapterModel.updateSession(event.chatSession, event.isDeleteAction)
        view.updateEmptyView(adapterModel.getChatCount())
    }

    private fun onUserChatEvent(event: UserChatEvent) {
        adapterModel.updateChat(event.chat, event.isDeleteAction)
        view.updateEmptyView(adapterModel.getChatCount())
    }

    /**
     * Holds everything needed to request the next page; all fields are fixed at loadInitial except
     * the cursor.
     */
    private data class PaginationArgs(
        val channelId: String,
        val userId: String,
        val currentUserChatId: String?,
        val next: String,
    )
}
