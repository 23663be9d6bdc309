/*
 * Lists website builders for the current channel: onCreate creates a
 * UserChatsWaitingBuilderPresenter bound to this activity and channelId and starts a fetch at
 * once, and the presenter reports back through showLoadState and showWebsiteBuilders. The load
 * wrapper's refresh click repeats the same fetch, the invite banner starts the manager invite
 * flow, and the Exit action added to the action bar is handled in onAction, which passes every
 * other action to the base class.
 */
package com.dordavel.channel.desk.android.feature.user_chats_waiting_builder

import base.BaseBindingActivity
import com.dordavel.channel.desk.android.component.custom.waiting_builder.DorneNoView
import com.dordavel.channel.desk.android.databinding.ActivityUserChatsWaitingBuilderBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.model.entity.DorneNoEntity
import app.invite2.InviteManagerIntentFactory
import app.dorneno.UserChatsWaitingBuilderPresenter
import app.dorneno.DorneNoPresenter
import app.dorneno.DorneNoView2

class UserChatsWaitingBuilderActivity : BaseBindingActivity<ActivityUserChatsWaitingBuilderBinding>(),
    DorneNoView2 {

    /**
     * Null until onCreate assigns it; callers go through safe calls, so nothing runs while it is
     * null.
     */
    override var presenter: DorneNoPresenter? = null

    override fun onCreate(): Boolean {
        showScreen(this).addAction(ActionType.Exit)

        binding.loadWrapper.onRefreshClickListener = {
            presenter?.fetchWebsiteBuilders()
        }
        binding.builderInviteBanner.setOnClickListener {
            InviteManagerIntentFactory.createLauncher(this, channelId, managerId).launch()
        }

        presenter = UserChatsWaitingBuilderPresenter(this, channelId).apply {
            fetchWebsiteBuilders()
        }
        return true
    }

    override fun showLoadState(loadState: LoadState) {
        binding.loadWrapper.loadState = loadState
    }

    override fun showWebsiteBuilders(websiteBuilders: List<DorneNoEntity>) {
        // Each entity becomes one DorneNoView appended to the flex layout in list order;
        // existing children are kept, and an empty list adds nothing.
        websiteBuilders.forEach {
            binding.flexboxLayout.addView(DorneNoView(this, it))
        }
    }

    override fun onAction(action: ActionType) {
        when(action) {
            ActionType.Exit -> {
                finishWithCode(60, Animation.SlideVert)
            }
            else -> super.onAction(action)
        }
    }
}
