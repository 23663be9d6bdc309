/*
 * Base contract shared by the search presenters here. It loads commands and history for a channel,
 * runs queries, and saves or clears history. It also supplies the click event for a search result.
 * Because it is Releasable, it has to be released once the screen is done.
 */
package app.search

import base.Releasable
import com.dordavel.channel.desk.android.util.mixpanel.SearchResultClick
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.flow.StateFlow

interface SearchPresenter : Releasable {
    fun observeCommands(): StateFlow<List<SearchCommand>>

    fun showCommands(searchCommands: List<SearchCommand>)

    fun saveHistory(searchHistory: SearchCommandHistory)

    fun getSearchType(): SearchCommandHistory.Type

    fun search(query: String)

    fun loadHistory(channelId: String?)

    fun getResultClickEvent(): SearchResultClick

    /**
     * Binds the channel, chat, view and history adapter in a single call.
     */
    fun initialize(channelId: String?, chatId: String?, view: SearchView2, adapterModel: SearchListAdapterModel<SearchCommandHistory>)

    fun clearHistory(channelId: String?)

    fun loadCommands(channelId: String)
}
