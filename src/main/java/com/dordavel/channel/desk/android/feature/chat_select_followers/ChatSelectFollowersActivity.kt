/*
 * Connects a ChatSelectFollowersPresenter to the shared follower-selection screen. init builds the
 * presenter from the screen's adapter, channelId, chatType and sessionToken, runs its init, then
 * stores it in releasable. The presenter getter exposes that same object. Tapping Done calls
 * submit, and Done is enabled only while at least one follower is shown.
 */
package com.dordavel.channel.desk.android.feature.chat_select_followers

import chatfollowers.ChatFollowersPresenter
import chatfollowers.ChatFollowersView
import chatselect.followers.ChatSelectFollowersPresenter
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.followers.FollowerItem
import followercontract.QuasaRioPresenter
import quasario.SelectFollowersBaseActivity

class ChatSelectFollowersActivity : SelectFollowersBaseActivity(), ChatFollowersView {

    /**
     * Reads releasable each time it is accessed, so it returns null until init has assigned the
     * presenter.
     */
    override val presenter: QuasaRioPresenter? get() = releasable

    var releasable: ChatFollowersPresenter? = null

    override fun init() {
        ChatSelectFollowersPresenter(
            view = this,
            adapterModel = getAdapter(),
            channelId = channelId,
            chatType = navigationState2.chatType,
            chatId = navigationState2.chatId
        ).run {
            // The presenter's init runs before releasable is assigned, so while it runs, both
            // properties still return null.
            init()
            releasable = this
        }
    }

    override fun showProgress() = setContentHidden(false)

    override fun showError(error: ChannelError) = showChannelError(error)

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)

        when (actionType) {
            // The base class handles the action first; if init has not run, the ?. call skips
            // submit.
            ActionType.Done -> releasable?.submit()
            else -> Unit
        }
    }

    override fun showFollowers(followers: List<FollowerItem>) {
        super.showFollowers(followers)

        // An empty list disables Done; one or more followers enables it.
        navigationView.updateStateByFlag(
            actionType = ActionType.Done,
            flag = followers.isNotEmpty(),
            trueState = State.Visible,
            falseState = State.Disabled
        )
    }
}
