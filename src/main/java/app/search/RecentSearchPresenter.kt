/*
 * Search presenter contract for recent searches. It fills an agent-item adapter and opens a picked
 * chat through an attached RecentSearchView.
 */
package app.search

import app.search.item.SearchAgentItem
import io.channel.desk.android.domain.enumerate.ChatType

interface RecentSearchPresenter : SearchPresenter {
    fun openChat(channelId: String?, chatType: ChatType?, chatId: String?, rootMessageId: String?, messageId: String?)

    fun attachView(view: RecentSearchView)

    fun setAdapterModel(adapterModel: SearchListAdapterModel<SearchAgentItem>)
}
