/*
 * Builds the team chat notification menu, whose four rows open the direct chat, group, individual
 * team chat and meet alert device screens, with descriptions filled in by the presenter. onCreate
 * starts the presenter's long-lived streams once. onResume refetches the individual chat count
 * each time the screen returns to the foreground, so changes made in the opened screens show up on
 * return. The presenter calls back into the three setters below.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat

import android.view.View
import com.dordavel.channel.desk.android.databinding.ActivityManagerNotificationTeamChatBinding
import com.dordavel.channel.desk.android.enumerate.watchTypeTitleTranslationKey
import com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat.DirectChatNotificationActivity
import com.dordavel.channel.desk.android.feature.global_notification_setting.group.GroupNotificationActivity
import com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats.ManagerIndividualNotificationZalsaNiaIntentBuilder
import com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsType
import app.priraria.launch.MeetAlertLauncherFactory
import app.notification.model.TeamChatNotificationInfo
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.ResUtils2 as LocalizedStrings
import watchtype.WatchTypeBuilder

class ManagerNotificationTeamChatActivity: ManagerNotificationTeamChatBaseActivity<ActivityManagerNotificationTeamChatBinding>(), TeamChatView {

    /**
     * Must be assigned before onCreate, and reading it unset throws.
     */
    lateinit var presenter: TeamChatPresenter

    override fun getReleasable() = presenter

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(Defaults.instance.teamChatNotification().title().resolveString(this))

        // A missing channel or manager id returns false before the presenter or any listener is
        // set up.
        val channelId = channelId ?: return false
        val managerId = managerId ?: return false

        presenter.initialize(channelId, managerId)

        binding.secondItemView.setOnClickListener {
            WatchTypeBuilder(this, GroupNotificationActivity::class.java).start()
        }

        binding.firstItemView.setOnClickListener {
            WatchTypeBuilder(this, DirectChatNotificationActivity::class.java).start()
        }

        binding.thirdItemView.setOnClickListener {
            ManagerIndividualNotificationZalsaNiaIntentBuilder(this).start()
        }

        binding.fourthItemView.setOnClickListener {
            MeetAlertLauncherFactory
                .createLauncher(this, channelId, managerId)
                .launch(MeetAlertDeviceSettingsType.TeamChat)
        }

        return true
    }

    override fun setTeamChatNotificationInfo(info: TeamChatNotificationInfo) {
        // Rows map as in the click listeners: the second row shows the group watch type and the
        // first row shows the direct chat one.
        binding.secondItemView.description = LocalizedStrings.getString2(info.group.watchTypeTitleTranslationKey)
        binding.firstItemView.description = LocalizedStrings.getString2(info.directChat.watchTypeTitleTranslationKey)
    }

    override fun onResume() {
        super.onResume()
        // finish() returns Unit, so this closes the screen and exits without loading.
        val channelId = channelId ?: return finish()
        presenter.loadIndividualChatCount(channelId)
    }

    override fun setIndividualChatCount(count: Int) {
        binding.thirdItemView.let { view ->
            if (count > 0) {
                view.visibility = View.VISIBLE
                view.description = count.toString()
            } else {
                view.visibility = View.GONE
            }
        }
    }


    override fun showMeetAlertDescription(
        pcMeetAlertEnable: Boolean,
        mobileMeetAlertEnable: Boolean
    ) {

        val choiceTexts = mutableListOf<String>()

        if (pcMeetAlertEnable) {
            choiceTexts += Defaults.instance.meetAlert().deviceSettings().pc().resolveString(this)
        }

        if (mobileMeetAlertEnable) {
            choiceTexts += Defaults.instance.meetAlert().deviceSettings().mobile().resolveString(this)
        }

        // Both flags true gives "<pc text>, <mobile text>", one flag gives its text alone, and
        // neither gives an empty description.
        val description = choiceTexts.joinToString(", ")
        binding.fourthItemView.description = description
    }
}
