/*
 * Shows team chat search results in an ArrayItemAdapter, with a RecentSearchPresenter driving the
 * list. The page serves as the adapter's ChatItemListener, so item events come back here. A
 * selected chat goes to presenter.openChat with this page's channelId. The presenter then calls
 * navigateToChat, which opens the room through openChatRoom.
 */
package com.dordavel.channel.desk.android.feature.search.fragment

import search.adapter.ArrayItemAdapter
import app.chatkey.ChatItemListener
import app.chatkey.ChatKey
import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity
import dagger.hilt.android.AndroidEntryPoint
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Channel
import javax.inject.Inject
import app.search.RecentSearchPresenter
import app.search.RecentSearchView
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

@AndroidEntryPoint
class TeamChatSearchFragmentPage(
    activity: SearchLoungeActivity,
    channelId: String?,
    managerId: String?,
    chatId: String?
): Hilt_TeamChatSearchFragmentPage(activity, channelId, managerId), RecentSearchView, ChatItemListener {

    override val title: String =
        Defaults.strings.search.zalsaNia.text.resolveString(context)

    @Inject
    override lateinit var presenter: RecentSearchPresenter

    init {
        // Passing this makes the page receive the adapter's onItemSelected and onChatSelected
        // callbacks.
        val resultAdapter = ArrayItemAdapter(this)
        binding.secondRecyclerView.adapter = resultAdapter
        presenter.attachView(this)
        presenter.setAdapterModel(resultAdapter)
        presenter.initialize(channelId, chatId, this, recentAdapter)
        initSearchChipFilter()
    }

    companion object Factory {
        fun create(
            activity: SearchLoungeActivity,
            channelId: String?,
            managerId: String?,
            chatId: String?
        ) = TeamChatSearchFragmentPage(activity, channelId, managerId, chatId)
    }

    override fun onManagersSelected(managerIds: List<String>) {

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

    override fun onItemSelected(item: ChatKey) {

    }

    /**
     * Both message ids are null here, unlike the message page, which forwards the ids carried by
     * the tapped hit.
     */
    override fun onChatSelected(chatType: ChatType?, chatId: String?) {
        presenter.openChat(channelId, chatType, chatId, null, null)
    }

}
