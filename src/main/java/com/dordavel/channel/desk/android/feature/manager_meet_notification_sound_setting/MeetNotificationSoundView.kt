/*
 * View contract that the sound presenter calls with the stored meet alert sound.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting

import base.BaseView2 as BaseView
import io.channel.desk.android.domain.enumerate.MeetAlertSound

interface MeetNotificationSoundView: BaseView {

    fun onInitialized(sound: MeetAlertSound)
}
