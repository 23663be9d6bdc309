/*
 * Shows user chat search results in a SearchResultAdapter, with a ChatSearchPresenter that holds
 * the current search commands. A filter button opens a SearchCommandPopup built from those
 * commands. Picking a key opens a value selector, and clearing resets every preset key to an empty
 * value list. Selecting a user chat calls presenter.openChatDetail, and the presenter calls back
 * navigateToUserChat, which opens the room as a UserChat. onLoadMore asks the presenter for
 * further history of the current channel.
 */
package com.dordavel.channel.desk.android.feature.search.fragment

import search.adapter.SearchResultAdapter
import androidx.core.view.isVisible
import chat.UserChatListener
import com.dordavel.channel.desk.android.databinding.FragmentSearchBinding
import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity
import dagger.hilt.android.AndroidEntryPoint
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.UserChat
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.allFilters
import io.channel.desk.android.domain.model.local.searchCommandKeyPresets
import javax.inject.Inject
import app.searchcommand.popup.SearchCommandListItem
import app.searchcommand.popup.SearchCommandPopup
import app.search.ChatSearchPresenter
import app.search.ChatSearchView
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

@AndroidEntryPoint
class UserChatSearchFragmentPage(
    activity: SearchLoungeActivity,
    channelId: String?,
    managerId: String?,
    chatId: String?
): Hilt_UserChatSearchFragmentPage(activity, channelId, managerId), ChatSearchView, UserChatListener {

    override val title: String =
        Defaults.strings.search.userChats.text.resolveString(context)

    /**
     * Recomputed on every read. For example, commands [A with one value, B with none] give true,
     * and all-empty or no commands give false.
     */
    private val hasFilters: Boolean
        get() = presenter.observeCommands().value.any { it.values.isNotEmpty() }

    @Inject
    override lateinit var presenter: ChatSearchPresenter

    /**
     * The presenter is attached and initialized before the filter button is shown, because its
     * click handler reads presenter.observeCommands() and presenter.getSearchType().
     */
    init {
        val resultAdapter = SearchResultAdapter(this)
        binding.secondRecyclerView.adapter = resultAdapter
        presenter.attachView(this)
        presenter.setAdapterModel(resultAdapter)
        presenter.initialize(channelId, chatId, this, recentAdapter)
        initSearchChipFilter()
        (binding as FragmentSearchBinding).firstButton.isVisible = true
        (binding as FragmentSearchBinding).firstButton.setOnClickListener { view ->
            val activeFilters = presenter.observeCommands().value
                .filter { it.values.isNotEmpty() }
                .map { it.key }
            // Integration never appears in the popup. Each item records whether its key is active
            // and whether any filter is active. If only key K has values, K's item gets true and
            // true, and every other item gets false and true. With no active filters, every item
            // gets false and false.
            val filterItems = presenter.getSearchType().allFilters()
                .filterNot { key -> key == SearchCommandKey.UserChat.Integration }
                .map { key ->
                    SearchCommandListItem.Item(key, activeFilters.contains(key), activeFilters.isNotEmpty())
                }

            // hasActiveFilters is read once, when the popup is created. When clearing, orEmpty
            // turns missing presets into an empty list, so showCommands then receives no commands.
            SearchCommandPopup(
                anchorView = view,
                items = filterItems,
                hasDeleteButton = hasFilters,
                onItemClick = { searchCommandKey: SearchCommandKey ->
                    showValueSelector(searchCommandKey)
                },
                onDeleteButtonClick = {
                    presenter.showCommands(presenter.getSearchType().searchCommandKeyPresets().orEmpty().map { key ->
                        SearchCommand(key, emptyList())
                    })
                }
            ).show()
        }
    }

    companion object Factory {
        fun create(
            activity: SearchLoungeActivity,
            channelId: String?,
            managerId: String?,
            chatId: String?
        ) = UserChatSearchFragmentPage(activity, channelId, managerId, chatId)
    }

    /**
     * The chat type is always UserChat, with no message ids to target.
     */
    override fun showChat(channel: Channel?, chatId: String?) {
        openChatRoom(channel, ChatType.UserChat, chatId, null, null)
    }

    override fun onLoadMore() {
        presenter.loadHistory(channelId)
    }

    /**
     * Passes only the chat id and the page's channelId, and the presenter resolves the rest.
     */
    override fun onUserChatChanged(userChat: UserChat?) {
        presenter.openChatDetail(channelId, userChat?.id)
    }

}
