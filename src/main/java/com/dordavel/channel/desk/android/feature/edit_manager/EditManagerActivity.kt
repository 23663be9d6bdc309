/*
 * Saves a manager profile field through the presenter. Once the presenter calls bootChannel, it
 * boots ChannelIO as that member with the updated email and mobile number, then closes the screen.
 */
package com.dordavel.channel.desk.android.feature.edit_manager

import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.Profile
import com.dordavel.channel.plugin.android.open.model.User

class EditManagerActivity : EditManagerActivityBase(), EditManagerView {

    /**
     * Because this is lateinit, it must be assigned before getReleasable or saveValue runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ManagerUpdatePresenter

    override fun getReleasable(): ManagerUpdatePresenter {
        return presenter
    }

    override fun saveValue(key: String?, value: Any?) {
        presenter.updateManager(channelId, key, value as? String)
    }

    override fun bootChannel(
        accountId: String?,
        accountMemberHash: String?,
        email: String?,
        mobileNumber: String?,
    ) {
        // The profile fields are set from the values the presenter passed, which may be null.
        val profile = Profile.create().setMobileNumber(mobileNumber).setEmail(email)

        ChannelIO.boot(
            BootConfig.create("YOUR_CHANNEL_PLUGIN_KEY")
                .setMemberId(accountId)
                .setMemberHash(accountMemberHash)
                .setProfile(profile)
        ) { status: BootStatus, user: User? ->
            finishWithResult(this, status, user)
        }
    }

    /**
     * Always finishes with RESULT_OK and a slide animation, and status and user are not read.
     */
    private fun finishWithResult(activity: EditManagerActivity, status: BootStatus, user: User?) {
        activity.finishWithAnimation(RESULT_OK, Animation.Slide)
    }
}
