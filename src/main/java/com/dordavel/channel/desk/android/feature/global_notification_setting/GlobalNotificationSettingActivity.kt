/*
 * Acts as the hub screen for global notification settings. onCreate sets the toolbar title and
 * binds six tappable views to navigation helpers, and onResume shows or hides borderLayout
 * depending on whether channel notifications are enabled. Two helpers open the system channel
 * settings page, and they do nothing while channelId is null. The rest start the team chat, user
 * chat and sound screens through their intent builders, or launch push diagnostics. Push
 * diagnostics needs both channelId and managerId and returns silently if either is missing.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting

import android.view.View
import app.activity.base.BaseNavigationActivity
import com.dordavel.channel.desk.android.databinding.ActivityGlobalNotificationSettingBinding
import com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc.ManagerNotificationSoundAndEtcIntentBuilder
import com.dordavel.channel.desk.android.feature.manager_notification_teamchat.TeamChatIntentBuilder
import com.dordavel.channel.desk.android.feature.manager_notification_userchat.ManagerNotificationUserChatIntentBuilder
import app.evradex.EvraDexLauncher
import app.chat.notification2.isChannelEnabled
import app.chat.notification2.openChannelSettings
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class GlobalNotificationSettingActivity : BaseNavigationActivity<ActivityGlobalNotificationSettingBinding>() {
    override fun onCreate(): Boolean {
        with(showScreen(this).setIcon()) {
            title = resolveString(Defaults.globalNotificationSetting().title(), this@GlobalNotificationSettingActivity)
        }

        binding.apply {
            listContainer.setOnClickListener { openChannelSettingFromDirectChat() }
            borderLayout.setOnClickListener { openChannelSettingFromGroup() }

            fourthActionItem.setOnClickListener { openTeamChatNotificationSettings() }
            secondActionItem.setOnClickListener { openUserChatNotificationSettings() }
            firstActionItem.setOnClickListener { openSoundAndEtcNotificationSettings() }
            thirdActionItem.setOnClickListener { openManagerNotificationSettings() }
        }

        return true
    }

    /**
     * Runs every time the screen comes back to the front, so a change made in the system channel
     * settings shows up when the user returns.
     */
    override fun onResume() {
        super.onResume()

        binding.borderLayout.apply {
            if (this@GlobalNotificationSettingActivity.isChannelEnabled()) {
                visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the row takes up no space while channel
                // notifications are enabled (isChannelEnabled() answers true when they are blocked).
                visibility = View.GONE
            }
        }
    }

    private fun openChannelSettingFromDirectChat() {
        channelId?.let { openChannelSettings(it) }
    }

    private fun openChannelSettingFromGroup() {
        channelId?.let { openChannelSettings(it) }
    }

    private fun openTeamChatNotificationSettings() {
        TeamChatIntentBuilder(this).start()
    }

    private fun openUserChatNotificationSettings() {
        ManagerNotificationUserChatIntentBuilder(this).start()
    }

    private fun openSoundAndEtcNotificationSettings() {
        ManagerNotificationSoundAndEtcIntentBuilder(this).start()
    }

    private fun openManagerNotificationSettings() {
        val channelId = channelId ?: return
        val managerId = managerId ?: return
        EvraDexLauncher.createLauncher(
            context = this,
            channelId = channelId,
            managerId = managerId,
        ).launch()
    }
}
