/*
 * Shows message search results in a HitSearchAdapter fed by a SearchHistoryPresenter. A tapped hit
 * goes to presenter.openChat, and the presenter calls back navigateToChat, which passes the five
 * values unchanged to openChatRoom. The init block fixes the search type and history adapter
 * before initialize runs. It then starts from initSearchChipFilter with the supplied commands,
 * where the other pages call it with none. onLoadMore asks the presenter for the next history
 * batch for the current channel.
 */
package com.dordavel.channel.desk.android.feature.search.fragment

import search.adapter.HitSearchAdapter
import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity
import dagger.hilt.android.AndroidEntryPoint
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import javax.inject.Inject
import app.search.ChatNavigationView
import app.search.SearchHistoryPresenter
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

@AndroidEntryPoint
class MessageSearchFragmentPage(
    activity: SearchLoungeActivity,
    channelId: String?,
    managerId: String?,
    chatId: String?,
    searchType: SearchCommandHistory.Type,
    initialSearchCommands: List<SearchCommand>
): Hilt_MessageSearchFragmentPage(activity, channelId, managerId), ChatNavigationView {

    override val title: String =
        Defaults.strings.search.messages.text.resolveString(context)

    @Inject
    override lateinit var presenter: SearchHistoryPresenter

    init {
        // The lambda parameters shadow the constructor's channelId and chatId, so openChat gets
        // the ids carried by the tapped hit, not the page's own.
        val historyAdapter: HitSearchAdapter =
            HitSearchAdapter(onItemClick = { channelId, type, chatId, rootMessageId, messageId ->
                presenter.openChat(channelId, type, chatId, rootMessageId, messageId)
            })
        binding.secondRecyclerView.adapter = historyAdapter
        presenter.attachView(this)
        // The search type is set before initialize so the presenter already has it when it first
        // runs.
        presenter.setSearchType(searchType)
        presenter.setHistoryAdapterModel(historyAdapter)
        presenter.initialize(channelId, chatId, this, recentAdapter)
        // The initial commands seed the chip filter, so the page can open with filters already
        // applied.
        initSearchChipFilter(initialSearchCommands)
    }

    companion object Factory {
        fun create(
            activity: SearchLoungeActivity,
            channelId: String?,
            managerId: String?,
            chatId: String?,
            searchType: SearchCommandHistory.Type,
            initialSearchCommands: List<SearchCommand>
        ) = MessageSearchFragmentPage(activity, channelId, managerId, chatId, searchType, initialSearchCommands)
    }

    override fun navigateToChat(
        channel: Channel?,
        chatType: ChatType?,
        chatId: String?,
        rootMessageId: String?,
        messageId: String?
    ) {
        openChatRoom(channel, chatType, chatId, rootMessageId, messageId)
    }

    /**
     * Called when the list needs more rows, and always uses the page's channelId.
     */
    override fun onLoadMore() {
        presenter.loadHistory(channelId)
    }

}
