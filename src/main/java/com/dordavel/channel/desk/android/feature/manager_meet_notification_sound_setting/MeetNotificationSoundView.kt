/*
 * View contract that the sound presenter calls with the stored meet alert sound.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting

import com.dordavel.channel.plugin.android.contract.BaseView
import io.channel.desk.android.domain.enumerate.MeetAlertSound

interface MeetNotificationSoundView: BaseView {

    fun onInitialized(sound: MeetAlertSound)
}
