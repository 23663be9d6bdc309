/*
 * Shows one manager's inbox notification settings for a channel and sends the user's edits to the
 * presenter. onCreate reads the channel and manager ids, starts the presenter and sets up each
 * row. The presenter then pushes state back through showInfo, showMeetAlertSummary and the two
 * update callbacks, which refill the rows or show a toast. Tapping the chat notification row or
 * the meet alert device row opens another activity.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat

import android.view.View
import app.extensions.translate
import app.priraria.launch.MeetAlertLauncherFactory
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityManagerNotificationUserChatBinding
import com.dordavel.channel.desk.android.enumerate.watchTypeTitleTranslationKey
import com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat.UserChatNotificationActivity
import com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsType
import intentbuilder.ChannelIntentBuilder as IntentBuilder
import app.model.watch.ManagerUserChatWatchState

class ManagerNotificationUserChatActivity :
    ManagerNotificationUserChatBaseActivity<ActivityManagerNotificationUserChatBinding>(),
    ManagerNotificationUserChatView {

    /**
     * Must be assigned before onCreate runs, because getReleasable returns it and onCreate calls
     * initialize through it.
     */
    lateinit var presenter: ManagerNotificationUserChatPresenter

    override fun getReleasable(): ManagerNotificationUserChatPresenter = presenter

    /**
     * Returns false when either id is missing, before the presenter starts or any listener is
     * attached. Every listener below captures these ids, so all later updates go to the same
     * channel and manager.
     */
    override fun onCreate(): Boolean {
        navigationView.setTitle(translate("inbox_notification_settings.header", this)).setIcon()

        val channelId = channelId ?: return false
        val managerId = managerId ?: return false

        getReleasable().initialize(channelId, managerId)
        binding.firstItemView.setOnClickListener {
            openUserChatNotificationSettings()
        }
        // Only changes with byUser set reach the presenter. Other changes to the switch, such as
        // state applied from loaded settings, send nothing.
        binding.firstSwitch.onCheckedValueChangeListener = { _, checked, byUser ->
            if (byUser) {
                getReleasable().setUnassignedAlertEnabled(
                    channelId = channelId,
                    managerId = managerId,
                    enabled = checked
                )
            }
        }
        binding.secondSwitch.onCheckedValueChangeListener = { _, checked, byUser ->
            if (byUser) {
                getReleasable().setMissedChatAlertEnabled(
                    channelId = channelId,
                    managerId = managerId,
                    enabled = checked
                )
            }
        }
        binding.secondItemView.setOnClickListener {
            openMeetAlertDeviceSettings(
                channelId = channelId,
                managerId = managerId
            )
        }

        return true
    }

    /**
     * The missed chat switch follows info.receiveMissedChatAlert for every watch state. The
     * unassigned row is set only for AllScopeWatchState, and shown there when the channel's plan
     * lets it be shown; it is hidden otherwise.
     */
    override fun showInfo(info: ManagerUserChatWatchState) {
        binding.firstItemView.description = translate(info.settingWatch.watchTypeTitleTranslationKey, this)
        binding.secondSwitch.setCheckedFromSource(info.receiveMissedChatAlert, false)

        when (info) {
            is ManagerUserChatWatchState.AllScopeWatchState -> {
                binding.firstContainer.visibility = if (info.showReceiveUnassignedAlert) View.VISIBLE else View.GONE
                binding.firstSwitch.setCheckedFromSource(info.receiveUnassignedAlert, false)
            }
            else -> {
                binding.firstContainer.visibility = View.GONE
            }
        }
    }

    override fun showUnassignedAlertUpdated() {
        Toast.show(this)
    }

    override fun showMissedChatAlertUpdated() {
        Toast.show(this)
    }

    /**
     * Lists the enabled devices in a fixed order: pc, mobile, landline. For example, pc and
     * landline on with mobile off gives the pc label, a comma and the landline label. All three
     * off gives an empty description.
     */
    override fun showMeetAlertSummary(
        pcMeetAlertEnable: Boolean,
        mobileMeetAlertEnable: Boolean,
        landlinePhoneMeetAlertEnable: Boolean,
    ) {
        binding.secondItemView.description = (
            buildList {
                if (pcMeetAlertEnable) {
                    add(
                        Defaults.meetAlert.device.pc.resolveString(
                            this@ManagerNotificationUserChatActivity
                        )
                    )
                }
                if (mobileMeetAlertEnable) {
                    add(
                        Defaults.meetAlert.device.mobile.resolveString(
                            this@ManagerNotificationUserChatActivity
                        )
                    )
                }
                if (landlinePhoneMeetAlertEnable) {
                    add(
                        Defaults.meetAlert.device.landlinePhone.resolveString(
                            this@ManagerNotificationUserChatActivity
                        )
                    )
                }
            }.joinToString(", ")
        )
    }

    private fun openUserChatNotificationSettings() {
        IntentBuilder<Any>(this, UserChatNotificationActivity::class.java).start()
    }

    private fun openMeetAlertDeviceSettings(
        channelId: String,
        managerId: String,
    ) {
        // The launcher is built with this activity and the same ids, and opens device settings in
        // the Inbox mode.
        with(MeetAlertLauncherFactory.createLauncher(this, channelId, managerId)) {
            launch(MeetAlertDeviceSettingsType.Inbox)
        }
    }
}
