/*
 * Base page of the search lounge that ties one search screen's views to a presenter: the
 * recent-search history list, the result list with endless scrolling, the filter chips and filter
 * button, and the load-state, progress, empty and unauthorized views. The current filter list
 * lives in the presenter's observed command value. Every change, whether from a history entry, a
 * chip selector or a chip removal, is passed through mergeSearchCommands, which replaces by key,
 * drops empty non-preset filters and re-sorts, and the result is handed back with showCommands.
 * Taps on results go through openChatRoom, which picks the chat, thread or call-transcript screen.
 */
package com.dordavel.channel.desk.android.feature.search.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.base.fragment.BaseFragment
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.databinding.FragmentSearchBinding
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.UnauthorizedChannelPermissionError
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import com.dordavel.channel.desk.android.model.etc.displayTitle
import app.search.history.SearchHistoryListener
import search.selector.CommonSearchCommandDialog
import search.selector.DateSearchCommandDialog
import search.selector.SearchCommandKeySelectorBottomSheet
import search.selector.SearchCommandTagSelectorBottomSheet
import app.segment.list.UserSegmentSelectDialog
import app.util2.IntentBuilder
import com.dordavel.channel.desk.android.custom.view.handler.InfiniteScrollListener
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import chat.intent.ChatIntentFactory
import app.ui.dialog.MondrianDialog
import app.extensions.enqueueDialog
import app.extensions.withIntentFlags
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandKey.ChannelUser
import io.channel.desk.android.domain.model.local.SearchCommandKey.Document
import io.channel.desk.android.domain.model.local.SearchCommandKey.Manager
import io.channel.desk.android.domain.model.local.SearchCommandKey.Message
import io.channel.desk.android.domain.model.local.SearchCommandKey.TeamChat
import io.channel.desk.android.domain.model.local.SearchCommandKey.UserChat
import io.channel.desk.android.domain.model.local.SearchCommandValue
import io.channel.desk.android.domain.model.local.allFilters
import io.channel.desk.android.domain.model.local.searchCommandKeyPresets
import kotlinx.collections.immutable.toImmutableList
import meet.stt.SttNavigator
import search.adapter.SearchCommandHistoryAdapter
import app.search.SearchListAdapterModel
import app.search.SearchPresenter
import app.search.SearchView2 as SearchView
import app.main.MainLauncher
import thread.intent.ThreadIntentFactory

/**
 * Both ids are nullable; chat navigation is skipped when either is null, and selectors receive an
 * empty string in its place.
 */
abstract class SearchFragmentPage(
    private val activity: SearchLoungeActivity,
    protected val channelId: String?,
    protected val managerId: String?
) : BaseFragment<FragmentSearchBinding>(activity), SearchView {

    /**
     * Every use is written as presenter?., so while this stays null each history, chip and search
     * action does nothing.
     */
    override val presenter: SearchPresenter? = null

    abstract val title: String
    /**
     * Assigned once in init, before the recent list is bound to it.
     */
    protected val recentAdapter: SearchListAdapterModel<SearchCommandHistory>

    init {
        // The refresh action of the load-state view clears this channel's search history rather
        // than repeating a search.
        binding.loadWrapperLayout.onRefreshClickListener = { presenter?.clearHistory(channelId) }
        recentAdapter = SearchCommandHistoryAdapter(object : SearchHistoryListener {
            override fun onHistoryAdded(searchHistory: SearchCommandHistory) {
                presenter?.saveHistory(searchHistory)
            }

            // Puts the entry back into effect: a non-empty query is restored into the activity's
            // keyword field, and the entry's commands are merged over the current filters.
            override fun onHistoryRemoved(searchHistory: SearchCommandHistory) {
                (searchHistory.query as? CharSequence)?.takeIf { it.isNotEmpty() }
                    ?.let { activity.restoreKeyword(it.toString()) }
                val originalSearchCommands =
                    presenter?.observeCommands()?.value.orEmpty()
                val updatedSearchCommands =
                    mergeSearchCommands(originalSearchCommands, searchHistory.searchCommands)
                // Loading is shown only when the merged list differs from the current one, so
                // re-applying identical filters leaves the load state as it is.
                if (presenter?.observeCommands()?.value != updatedSearchCommands) {
                    binding.loadWrapperLayout.loadState = LoadState.Loading
                }
                presenter?.showCommands(updatedSearchCommands)
            }
        })

        binding.firstRecyclerView.let {
            it.adapter = recentAdapter
            // Setting the animator to null turns off change animations on list updates.
            it.itemAnimator = null
        }

        binding.secondRecyclerView.apply {
            val layoutManager = LinearLayoutManager(context)
            this.layoutManager = layoutManager
            itemAnimator = null
            // The listener holds this page and calls onLoadMore when the infinite-scroll threshold
            // is reached.
            addOnScrollListener(ScrollListener(layoutManager, this@SearchFragmentPage))
        }
    }

    /**
     * Builds one empty command per preset key of the presenter's search type, then merges in the
     * initial commands. For example, presets [A, B] with initial [B=x] give [B=x, A]. If the
     * presenter or its search type is null, nothing is shown and no chip listeners are attached.
     */
    protected fun initSearchChipFilter(initialSearchCommands: List<SearchCommand> = emptyList()) {
        binding.commandChips.let { chips ->
            presenter?.getSearchType()
                ?.let { type -> type.searchCommandKeyPresets() }
                ?.map { key -> SearchCommand(key, emptyList()) }
                ?.let {
                    val mergedSearchCommands =
                        mergeSearchCommands(it, initialSearchCommands)
                    presenter?.showCommands(mergedSearchCommands)
                    chips.onSearchCommandClick = { searchCommand ->
                        showValueSelector(searchCommand.key)
                    }
                    // Removing a chip writes the key back with no values. The merge keeps a preset
                    // key as an empty chip and drops a non-preset key entirely.
                    chips.onSearchCommandRemove = { key ->
                        updateSearchCommand(SearchCommand(key, emptyList()))
                    }
                }
        }
    }

    /**
     * Does nothing by default; subclasses that page their results override it.
     */
    open fun onLoadMore() {}

    open fun searchQuery(query: String) {
        binding.loadWrapperLayout.loadState = LoadState.Loading
        presenter?.search(query)
    }

    /**
     * Returns silently when channelId, managerId or chatId is null, and also when chatType is
     * null. A blocked channel sends the user back to the main screen with single-top flags instead
     * of opening the chat.
     */
    protected fun openChatRoom(
        channel: Channel?,
        chatType: ChatType?,
        chatId: String?,
        rootMessageId: String?,
        messageId: String?
    ) {
        if (channelId == null || managerId == null || chatId == null) return
        if (channel != null && channel.isBlocked) {
            MainLauncher.create(context).withIntentFlags(IntentBuilder.singleTopFlags).start(channelId)
            return
        }

        chatType?.run {
            // With a root message, user chats open the call-transcript screen (MeetType.Call) and
            // other chat types open the thread screen. Without one, the plain chat screen opens.
            // messageId is forwarded in every case.
            if (rootMessageId != null) {
                if (this == ChatType.UserChat) {
                    context.startActivity(
                        SttNavigator.launcher(context, channelId, managerId, this, chatId)
                            .buildIntent(rootMessageId, MeetType.Call) {
                                it.setMessageId(messageId)
                            }
                    )
                } else {
                    ThreadIntentFactory
                        .createLauncher(
                            context,
                            channelId,
                            managerId,
                            this,
                            chatId
                        )
                        .startWithExtras(rootMessageId) { it.setMessageId(messageId) }
                }

            } else {
                ChatIntentFactory.createLauncher(context, channelId, managerId, this, chatId)
                    .launchWith { it.setMessageId(messageId) }
            }
        }
    }

    /**
     * Showing the recent list resets the load state and hides the results. Hiding it only hides
     * the recent list itself.
     */
    override fun setListVisible(isVisible: Boolean) {
        binding.firstRecyclerView.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (isVisible) {
                binding.loadWrapperLayout.loadState = LoadState.Idle
                binding.secondRecyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Follows the same rule as setListVisible: showing progress resets the load state and hides
     * the results.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        binding.thirdLayout.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (isVisible) {
                binding.loadWrapperLayout.loadState = LoadState.Idle
                binding.secondRecyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * The result list is always shown and scrolled to the top, and the progress and unauthorized
     * views are always hidden. isVisible only chooses Empty or Idle.
     */
    override fun setEmptyVisible(isVisible: Boolean) {
        binding.loadWrapperLayout.loadState = if (isVisible) LoadState.Empty else LoadState.Idle
        binding.secondRecyclerView.visibility = View.VISIBLE
        binding.secondRecyclerView.scrollToPosition(0)
        binding.firstLayout.visibility = View.GONE
        binding.thirdLayout.visibility = View.GONE
    }

    /**
     * A permission error shows the unauthorized view with an Idle load state. Any other error sets
     * Error. In both cases the error is recorded to Crashlytics and shown in a dialog queued on
     * the activity, using the cause's message when there is one.
     */
    override fun showError(error: ChannelError) {
        binding.let {
            binding.loadWrapperLayout.loadState = if (error is UnauthorizedChannelPermissionError) LoadState.Idle else LoadState.Error
            it.firstLayout.visibility =
                if (error is UnauthorizedChannelPermissionError) View.VISIBLE else View.GONE
        }
        FirebaseCrashlytics.getInstance().recordException(error)
        MondrianDialog(context)
            .setDescription(error.cause?.message ?: error.message)
            .addButton(Defaults.common().confirm().resolveString(context))
            .enqueueDialog(activity)
        binding.secondRecyclerView.visibility = View.GONE
        binding.thirdLayout.visibility = View.GONE
    }

    override fun showCommandList(searchCommands: List<SearchCommand>) {
        binding.commandChips.searchCommands = searchCommands.toImmutableList()
        // Only commands that hold values count. Three chips with two filled give a cobalt button
        // labelled "2". Zero gives a monochrome button with null text.
        val totalCount: Int =
            searchCommands.count { it.values.isNotEmpty() }
        binding.firstButton.color = (
            if (totalCount > 0) Button.ButtonColor2.Cobalt else Button.ButtonColor2.Monochrome
        )
        binding.firstButton.text = (if (totalCount > 0) totalCount else null)?.toString()
    }

    @Suppress("DEPRECATION")
    protected fun showValueSelector(searchCommandKey: SearchCommandKey) {
        // No selector for the chat filter while searching a user's messages
        if (presenter?.getSearchType() == SearchCommandHistory.Type.User.Message && searchCommandKey == Message.Chat) {
            return
        }
        when (searchCommandKey) {
            // Date keys pre-fill the first current value. A null result clears the key. A picked
            // value p becomes one SearchCommandValue with p as both its second and third
            // arguments.
            TeamChat.Before,
            TeamChat.After,
            Message.After,
            Message.Before,
            UserChat.Before,
            UserChat.After -> DateSearchCommandDialog(
                context,
                searchCommandKey.displayTitle(context),
                presenter?.observeCommands()?.value?.find { it.key == searchCommandKey }?.values?.firstOrNull()
            ) { updateSearchCommand(SearchCommand(searchCommandKey, it?.let { p -> listOf(SearchCommandValue(null, p, p)) } ?: emptyList())) }.show()

            // Document keys have no selector, so tapping them does nothing.
            Document.Author,
            Document.Topic,
            Document.PublishState -> {}

            // Multi-value keys are edited in a common dialog seeded with all current values. The
            // chosen list replaces the key's values.
            Manager.Role,
            Manager.Team,
            Message.Chat,
            Message.From,
            TeamChat.Member,
            UserChat.Assignee,
            UserChat.Follower,
            UserChat.Team,
            UserChat.Workflow,
            UserChat.OneTimeMsg,
            UserChat.Campaign -> CommonSearchCommandDialog(
                context,
                channelId.orEmpty(),
                managerId.orEmpty(),
                searchCommandKey,
                presenter?.observeCommands()?.value?.find { it.key == searchCommandKey }?.values.orEmpty()
            ) { updateSearchCommand(SearchCommand(searchCommandKey, it)) }.show()

            // Keys with fixed option sets use a bottom sheet built from
            // SearchCommandSelectorItem.Key.fromKey.
            Message.TeamChatPersonType,
            Message.UserChatPersonType,
            UserChat.MissedReason,
            UserChat.State,
            UserChat.Goal,
            UserChat.Integration,
            UserChat.Service -> SearchCommandKeySelectorBottomSheet(
                context,
                searchCommandKey,
                SearchCommandSelectorItem.Key.fromKey(searchCommandKey),
                presenter?.observeCommands()?.value?.find { it.key == searchCommandKey }?.values.orEmpty()
            ) { updateSearchCommand(SearchCommand(searchCommandKey, it)) }.show()

            UserChat.Tag -> SearchCommandTagSelectorBottomSheet(
                context,
                channelId.orEmpty(),
                managerId.orEmpty(),
                searchCommandKey,
                presenter?.observeCommands()?.value?.find { it.key == searchCommandKey }?.values.orEmpty()
            ) { updateSearchCommand(SearchCommand(searchCommandKey, it)) }.show()

            // Seeded with the value field of the first current value. The first callback clears
            // the segment. A selection stores its name and id as a single value.
            ChannelUser.Segment -> UserSegmentSelectDialog(
                context,
                channelId.orEmpty(),
                presenter?.observeCommands()?.value?.find { it.key == searchCommandKey }?.values?.firstOrNull()?.value,
                { updateSearchCommand(SearchCommand(ChannelUser.Segment, emptyList())) }
            ) {
                updateSearchCommand(
                    SearchCommand(
                        ChannelUser.Segment,
                        listOf(SearchCommandValue(null, it.name, it.id))
                    )
                )
            }.show()

            // Opens no dialog: tapping sets the key directly to one value, "true", with a
            // localized label.
            Message.ParticipatedChatOnly -> {
                updateSearchCommand(
                    SearchCommand(
                        searchCommandKey,
                        listOf(
                            SearchCommandValue(
                                null,
                                Defaults.searchCommand().participatedChatOnly().option().label().resolveString(context),
                                "true"
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Applies one key's new values. Loading is set when the list changes, the merged list goes to
     * the presenter, the filter badge is recomputed from the merged list, and the chips scroll to
     * the edited key.
     */
    private fun updateSearchCommand(searchCommand: SearchCommand) {
        val originalSearchCommands = presenter?.observeCommands()?.value.orEmpty()
        val updatedSearchCommands =
            mergeSearchCommands(originalSearchCommands, listOf(searchCommand))
        if (presenter?.observeCommands()?.value != updatedSearchCommands) {
            binding.loadWrapperLayout.loadState = LoadState.Loading
        }
        presenter?.showCommands(updatedSearchCommands)

        updatedSearchCommands
            .map { it.values.isNotEmpty() }
            .count { it }
            .let { totalCount ->
                binding.firstButton.let { button ->
                    button.color = (
                        if (totalCount > 0) Button.ButtonColor2.Cobalt else Button.ButtonColor2.Monochrome
                    )
                    button.text = (if (totalCount > 0) totalCount else null)?.toString()
                }
            }
        scrollChipsTo(searchCommand.key)
    }

    /**
     * Reads the presenter's list after showCommands. A key that was dropped by the merge gives -1,
     * which is raised to 0 so the chips scroll to the start.
     */
    private fun scrollChipsTo(searchCommandKey: SearchCommandKey) {
        (presenter?.observeCommands()
            ?.value
            ?.indexOfFirst { it.key == searchCommandKey }
            ?.let { it.coerceAtLeast(0) } ?: 0)
            .also { binding.commandChips.scrollTo(it) }
    }

    /**
     * Replaces the commands whose keys match and appends the rest. Matching is checked against the
     * original list only.
     */
    private fun mergeSearchCommands(
        originalSearchCommands: List<SearchCommand>,
        searchCommandsToUpdate: List<SearchCommand>
    ): List<SearchCommand> {
        val updatedSearchCommands = originalSearchCommands.toMutableList()
        searchCommandsToUpdate.forEach { updatedSearchCommand ->
            val originalCommand = originalSearchCommands.find {
                it.key == updatedSearchCommand.key
            }
            if (originalCommand != null) {
                updatedSearchCommands.replaceAll {
                    if (it.key == updatedSearchCommand.key) updatedSearchCommand else it
                }
            } else {
                updatedSearchCommands.add(updatedSearchCommand)
            }
        }

        // With no presenter or search type, both key lists are empty, so the filter drops
        // everything and the result is empty.
        val presetFilters = presenter
            ?.getSearchType()
            ?.let { it.searchCommandKeyPresets() }
            .orEmpty()
        val allFilters = presenter
            ?.getSearchType()
            ?.let { it.allFilters() }
            .orEmpty()
        return updatedSearchCommands
            .filter {
                // Preset keys always stay, even when empty. Other keys stay only while they hold
                // values and belong to the search type's full filter list.
                presetFilters.contains(it.key) || (it.values.isNotEmpty() && allFilters.contains(it.key))
            }
            .sortedWith(
                compareBy<SearchCommand> { it.values.isEmpty() }
                    .thenComparing {
                        allFilters.indexOfFirst { key -> key == it.key }
                    }
            )
    }

    /**
     * A nested class, not an inner one, so it takes the page explicitly and only forwards loadMore
     * to it.
     */
    class ScrollListener(
        layoutManager: LinearLayoutManager,
        private val page: SearchFragmentPage
    ) :
        InfiniteScrollListener(layoutManager) {

        override fun onLoadMore() {
            page.onLoadMore()
        }
    }
}
