/*
 * Shows one thread: a ThreadHeaderView in the navigation bar for the chat and its root message,
 * and a manager list backed by ManagerListAdapter. onCreate wires up the header and the adapter,
 * then builds ThreadDetailPresenter with them and the activity's ids, and calls onReady to load.
 * The presenter reports back through the listener interfaces. onChatMessage rebinds the header,
 * onEmptyStateChanged toggles the card, and onRetry reveals the Refresh action. Bus and channel
 * events go on to the presenter. Tapping Refresh hides the action again and reruns onReady.
 */
package com.dordavel.channel.desk.android.feature.thread_detail

import android.view.View
import app.activity.base.ChatTypeBaseActivity
import app.chat.listener.ChannelEventListener
import app.chat.listener.ChatMessageListener
import app.manager.list.ManagerOnlineItem
import app.manager.list.OnManagerActionListener
import app.profile.launch.ProfileIntentFactory
import app.thread.list.ManagerListAdapter
import app.thread.list.ManagerListener
import app.util2.Analytics
import com.dordavel.channel.desk.android.databinding.ActivityThreadDetailBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.feature.common.thread.view.ThreadHeaderView
import feature.threaddetail.ThreadDetailPresenter
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Message

class ThreadDetailActivity : ChatTypeBaseActivity<ActivityThreadDetailBinding>(), ChatMessageListener, OnManagerActionListener, ManagerListener {
    private var adapter: ManagerListAdapter? = null
    private var headerView: ThreadHeaderView? = null
    override var presenter: ChannelEventListener? = null

    /**
     * Must be assigned before onCreate, because the presenter is built with it there. Reading it
     * while unset throws UninitializedPropertyAccessException.
     */
    lateinit var threadRootMessageId: String

    /**
     * Long presses on a manager have no effect on this screen.
     */
    override fun onManagerLongPressed(item: ManagerOnlineItem) { }

    override fun onClosed() {
        presenter?.onClosed()
    }

    override fun onRetry() {
        // Refresh starts hidden and only becomes visible once the presenter calls onRetry.
        getNavigation().updateState(ActionType.Refresh, State.Visible)
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        // The card shows only while the list has items.
        binding.cardView.visibility = if (isEmpty.not()) View.VISIBLE else View.GONE
    }

    override fun onManagerSelected(item: ManagerOnlineItem) {
        Analytics.logClickEvent("CH_EVENT_CLICK_MANAGER")
        // channelId and managerId come from the base activity. The profile started is the tapped
        // manager's.
        ProfileIntentFactory.createLauncher(this, channelId, managerId).launch(item.manager.id)
    }

    override fun onChatMessage(chat: Chat?, rootMessage: Message?) {
        headerView?.bind(chat, rootMessage)
    }

    override fun onEventBusEvent(event: Any) {
        presenter?.onData(event)
    }

    override fun onChannelEvent(channelEvent: ChannelEvent, obj: Any?) {
        super.onChannelEvent(channelEvent, obj)
        // Base handling runs first, and then the presenter receives the same event and payload.
        presenter?.onEvent(channelEvent, obj)
    }

    override fun onCreate(): Boolean {
        showScreen(this).setIcon().addActionWithState(ActionType.Refresh, State.Hidden)

        val header = ThreadHeaderView(this)
        getNavigation().setCustomContent(header)
        headerView = header

        adapter = ManagerListAdapter(null, this, this)
        binding.threadList.adapter = adapter
        binding.threadList.itemAnimator = null

        // The presenter receives the same adapter instance the list displays. onReady starts the
        // first load.
        presenter = ThreadDetailPresenter(this, adapter, channelId, chatType, chatId, threadRootMessageId, managerId).apply {
            onReady()
        }
        return true
    }

    override fun onDestroy() {
        // Clears the list's adapter before the base teardown runs.
        binding.threadList.adapter = null
        super.onDestroy()
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        when(actionType) {
            ActionType.Refresh -> {
                // Hidden again before reloading, so it reappears only on another onRetry.
                getNavigation().updateState(ActionType.Refresh, State.Hidden)
                presenter?.onReady()
            }
            else -> {}
        }
    }
}
