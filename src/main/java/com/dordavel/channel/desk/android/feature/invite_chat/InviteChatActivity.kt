/*
 * Reuses the manager-selector screen to invite managers into a chat. It builds its presenter from
 * the channel id, chat type and chat id, and hides the footer's Done action once loading ends.
 */
package com.dordavel.channel.desk.android.feature.invite_chat

import invite.chat.ChatManagerPresenter
import com.dordavel.channel.desk.android.custom.view.navigation.CHNavigation
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import items.contract.ManagerView
import app.event2.ActionListener
import manager.selector.ManagerSelectorView
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class InviteChatActivity : ManagerSelectorView(), ActionListener {

    override fun createPresenter(): ManagerView {
        return ChatManagerPresenter(this, channelId, navigationState2.chatType, navigationState2.chatId)
    }

    override fun setLoading(enable: Boolean) {
        super.setLoading(enable)
        // Only the end of loading changes the footer. Starting to load leaves the Done state as it
        // was.
        when (enable) {
            true -> {}
            false -> {
                navigationView.updateState(
                    ActionType.Done,
                    State.Hidden,
                )
            }
        }
    }

    override fun onAction() {
        // Finishes with a fixed result code and no result data.
        finishWithValue(8, null)
    }

    override fun configureNavigation(navigation: CHNavigation): CHNavigation {
        // The title is resolved from a localized resource key through this activity as the
        // context.
        return navigation.setTitle(Defaults.inviteManagerTitle.key.resolveString(context = this))
    }

}
