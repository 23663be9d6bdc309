/*
 * Search presenter contract for chat results that opens the detail view of a chosen chat.
 */
package app.search

import app.search.item.SearchResultItem

interface ChatSearchPresenter : SearchPresenter {
    fun openChatDetail(channelId: String?, chatId: String?)

    fun setAdapterModel(adapterModel: SearchListAdapterModel<SearchResultItem>)

    fun attachView(view: ChatSearchView)
}
