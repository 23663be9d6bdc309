/*
 * Shows a user's recent chats for the activity's channelId and managerId, with a toolbar refresh
 * action and an empty-state view. onCreate wires the adapter into both the RecyclerView and the
 * presenter, then starts loading. The presenter then drives the screen through the RecentChatsView
 * callbacks: it toggles the list against the empty view and reveals the refresh action when
 * loading fails. Tapping refresh reruns the same load, and tapping a row opens that chat.
 */
package com.dordavel.channel.desk.android.feature.recent_chats

import android.view.View
import chat.intent.ChatIntentFactory
import app.recent.ChatItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import contract.RecentChatsContract
import contract.RecentChatsView
import javax.inject.Inject
import com.dordavel.channel.desk.android.databinding.ActivityRecentChatsBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State

class RecentChatsActivity :
    RecentChatsBaseActivity<ActivityRecentChatsBinding>(),
    RecentChatsView {
    @Inject override lateinit var presenter: RecentChatsContract
    /**
     * The adapter is built with the instance, so the same object is handed to both the
     * RecyclerView and the presenter in onCreate.
     */
    private val adapter = RecentChatsAdapter(::openRecentChat)

    private fun openRecentChat(chatItem: ChatItem) {
        ChatIntentFactory
            .createLauncher(this, channelId, managerId, chatItem.chatType, chatItem.chatId)
            .launch()
    }

    override fun showRefresh() {
        // The presenter calls this only from its flow's catch, so the action stays hidden until a
        // load fails.
        getNavigation().updateState(ActionType.Refresh, State.Visible)
    }

    override fun setEmptyState(empty: Boolean) {
        // The list and emptyView are always set to opposite visibilities, so exactly one of them
        // is shown.
        if (empty) binding.recyclerView.visibility = View.GONE else binding.recyclerView.visibility =
            View.VISIBLE

        if (empty) binding.emptyRecentChat.visibility = View.VISIBLE else binding.emptyRecentChat.visibility =
            View.GONE
    }

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(Defaults.recentChatsTitle.text.resolveString(this))
            .addActionWithState(ActionType.Refresh, State.Hidden)

        binding.recyclerView.adapter = adapter
        // This must run before init, because the presenter's adapterModel is lateinit and its
        // collector would throw if items arrived first.
        presenter.attachAdapter(adapter)
        presenter.init(channelId, managerId)

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops the RecyclerView's reference to the adapter when the activity is destroyed.
        binding.recyclerView.adapter = null
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        when (actionType) {
            ActionType.Refresh -> {
                // Refresh reuses init, so the progress indicator and the subscription restart with
                // the same ids.
                presenter.init(channelId, managerId)
            }
            else -> Unit
        }
    }
}
