/*
 * Runs team-chat searches on top of BaseSearchPresenter and opens a chosen result. performSearch
 * clears the adapter model and fetches items for the query from buildSearchQuery; success replaces
 * the list and toggles the empty state, and failure shows the error. The fetch is registered under
 * Action.FetchSearch. openChat calls loadCommands and logs a click event, then reads the first
 * channel value in presenterScope and navigates whether or not that read worked. attachView and
 * setAdapterModel must be called before any search or open, because both fields are lateinit.
 */
package search.presenter

import app.extensions.addToWithAction
import app.valratra.onErrorSingle
import app.search.RecentSearchPresenter
import app.search.RecentSearchView
import app.search.SearchListAdapterModel
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import app.search.item.SearchAgentItem
import search.teamchat.GetTeamChatSearchItemsUseCase
import searchhistory.DeleteSearchCommandHistoryUseCase
import searchhistory.GetSearchCommandHistoriesFlowUseCase
import searchhistory.SaveSearchCommandHistoryUseCase
import app.usecase.GetChannelFlowUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal class TeamChatSearchPresenter(
    private val getTeamChatSearchItemsAfterItemsUseCase: GetTeamChatSearchItemsUseCase,
    private val channelFlowUseCase: GetChannelFlowUseCase,
    getSearchCommandHistoriesFlowUseCase: GetSearchCommandHistoriesFlowUseCase,
    saveSearchCommandHistoryUseCase: SaveSearchCommandHistoryUseCase,
    deleteSearchCommandHistoryUseCase: DeleteSearchCommandHistoryUseCase,
) : BaseSearchPresenter<SearchAgentItem>(
    getSearchCommandHistoriesFlowUseCase = getSearchCommandHistoriesFlowUseCase,
    saveSearchCommandHistoryUseCase = saveSearchCommandHistoryUseCase,
    deleteSearchCommandHistoryUseCase = deleteSearchCommandHistoryUseCase
), RecentSearchPresenter {

    /**
     * Set only by attachView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var view: RecentSearchView
    private lateinit var adapterModel: SearchListAdapterModel<SearchAgentItem>

    override fun getSearchType(): SearchCommandHistory.Type =
        SearchCommandHistory.Type.Team.Chat

    override fun attachView(view: RecentSearchView) {
        this.view = view
    }

    override fun setAdapterModel(adapterModel: SearchListAdapterModel<SearchAgentItem>) {
        this.adapterModel = adapterModel
    }

    override fun openChat(
        channelId: String?,
        chatType: ChatType?,
        sourceId: String?,
        sourceType: String?,
        sourceName: String?
    ) {
        // A null channel id ends the call before loadCommands, logging or navigation.
        channelId ?: return

        loadCommands(channelId)
        logMixpanel(getResultClickEvent())

        presenterScope.launch {
            // runCatching also catches coroutine cancellation, so onFailure rethrows
            // CancellationException; cancelling presenterScope then stops the coroutine instead of
            // showing an error.
            val channel = runCatching {
                channelFlowUseCase(channelId).first()
            }.onFailure { error ->
                if (error is CancellationException) throw error

                view.showError(ChannelError.newInstance(error))
            }.getOrNull()

            // Runs after both outcomes; after a failure the channel is null and the error has
            // already been shown.
            view.navigateToChat(
                channel = channel,
                chatType = chatType,
                chatId = sourceId,
                rootMessageId = sourceType,
                messageId = sourceName
            )
        }
    }

    private fun handleSearchError(channelError: ChannelError) {
        view.showError(channelError)
    }

    private fun handleSearchItems(result: List<SearchAgentItem>) {
        // replaceItems takes the whole result, so an empty list both clears the rows and turns on
        // the empty state.
        adapterModel.replaceItems(result)
        view.setEmptyVisible(result.isEmpty())
    }

    override fun performSearch(channelId: String?) {
        // Clearing first removes the old results while the new fetch is running.
        adapterModel.clear()

        getTeamChatSearchItemsAfterItemsUseCase(channelId, buildSearchQuery())
            .onErrorSingle(::handleSearchError)
            .subscribeSingle(::handleSearchItems)
            .addToWithAction(this, Action.FetchSearch)
    }
}
