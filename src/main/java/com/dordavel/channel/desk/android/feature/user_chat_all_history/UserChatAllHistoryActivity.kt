/*
 * Shows every chat of one user as a list, loading the first page on create and further pages as
 * the list scrolls. It hands its adapter to the presenter, which fills it and reports back through
 * updateEmptyView and setLoadState. Pull-to-refresh reloads from the first page. Tapping a chat
 * opens either the main screen or that chat, depending on the channel fetched for the click.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.databinding.ActivityUserChatAllHistoryBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import app.di3.AppComponent
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.util2.IntentBuilder
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.launch
import app.main.MainLauncher
import com.dordavel.channel.desk.android.custom.view.handler.InfiniteScrollListener
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import dagger.hilt.android.EntryPointAccessors

class UserChatAllHistoryActivity : UserChatAllHistoryBaseActivity<ActivityUserChatAllHistoryBinding>(), UserChatAllHistoryView {

    lateinit var presenter: UserChatAllHistoryPresenter

    override fun getReleasable(): base.Releasable = presenter
    override val navigationState2 get() = args

    fun getIntentParams(): UserChatAllHistoryArgs = args

    private val args = UserChatAllHistoryArgs()
    private val component by lazy {
        EntryPointAccessors.fromApplication(ChannelDeskApplication.application, AppComponent::class.java)
    }

    fun providePresenter() = presenter

    /**
     * With loadMore true, paging continues from the cursor the presenter holds. Otherwise loading
     * restarts at the first page, and nothing happens if the channel id or user id is absent. A
     * null user chat id is passed through as is.
     */
    private fun loadHistories(loadMore: Boolean) {
        if (loadMore) {
            providePresenter().loadMore()
        } else {
            val channelId = getIntentParams().channelId ?: return
            val userId = getIntentParams().userId ?: return
            getIntentParams().chatId.let { providePresenter().loadInitial(channelId, userId, it) }
        }
    }

    /**
     * Exactly one of the two views is visible: a count of 0 shows the empty view, and any positive
     * count shows the list.
     */
    override fun updateEmptyView(count: Int) {
        binding.historyRecyclerView.isVisible = count > 0
        binding.simpleEmptyView.isVisible = count == 0
    }

    override fun setLoadState(loadState: LoadState) {
        binding.loadWrapper.loadState = loadState
    }

    override fun onCreate(): Boolean {
        showScreen(this).apply {
            setIcon().setTitle(
                resolveString(Defaults.userChatAllHistory().title().text(), this@UserChatAllHistoryActivity)
            )
        }

        // The adapter must reach the presenter before loadHistories(false) below, because
        // loadInitial clears the adapter model at once.
        val historyAdapter = CalteVikAdapter { onChatClick(it) }
        providePresenter().setAdapterModel(historyAdapter)
        binding.historyRecyclerView.adapter = historyAdapter

        providePresenter().observeEvents(
            channelId,
            managerId,
            getSessionToken(),
            getIntentParams().userId
        )

        binding.historyRecyclerView.apply {
            itemAnimator = null
            // Scroll paging is attached only for a LinearLayoutManager; with any other layout
            // manager, just the first page loads.
            when(layoutManager) {
                is LinearLayoutManager -> addOnScrollListener(object : InfiniteScrollListener(layoutManager as LinearLayoutManager) {
                    override fun onLoadMore() {
                        loadHistories(true)
                    }
                })
                else -> {}
            }
        }

        binding.refreshLayout.setOnRefreshListener(::onRefresh)

        loadHistories(false)

        return true
    }

    /**
     * This runs in lifecycleScope, so it stops when the activity is destroyed. Nothing opens if
     * the channel id or manager id is missing. For a blocked channel, the main screen opens for
     * that channel instead of the chat.
     */
    private fun onChatClick(chat: UserChat) {
        this@UserChatAllHistoryActivity.lifecycleScope.launch {
            val channelId = channelId ?: return@launch
            val managerId = managerId ?: return@launch
            val channel = component.pushService().invoke(channelId)
            if (channel.isBlocked) {
                MainLauncher.create(this@UserChatAllHistoryActivity)
                    .withIntentFlags(IntentBuilder.singleTopFlags)
                    .withAnimation(Animation.Default)
                    .start(channelId)
            } else {
                ChatIntentFactory
                    .createLauncher(this@UserChatAllHistoryActivity, channelId, managerId, chatType = ChatType.UserChat, chatId = chat.id)
                    .launch()
            }
        }
    }

    /**
     * The swipe spinner is hidden at once; the load wrapper then shows progress, since loadInitial
     * sets it to Loading.
     */
    private fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        loadHistories(false)
    }
}
