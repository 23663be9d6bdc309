/*
 * Search presenter contract for saved search history. It keeps a search type, fills a result
 * adapter, and opens a chosen chat through an attached ChatNavigationView.
 */
package app.search

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.local.SearchCommandHistory

interface SearchHistoryPresenter : SearchPresenter {
    fun openChat(channelId: String?, chatType: ChatType?, chatId: String?, rootMessageId: String?, messageId: String?)

    fun setSearchType(searchType: SearchCommandHistory.Type)

    fun setHistoryAdapterModel(adapterModel: SearchResultAdapterModel)

    fun attachView(view: ChatNavigationView)
}
