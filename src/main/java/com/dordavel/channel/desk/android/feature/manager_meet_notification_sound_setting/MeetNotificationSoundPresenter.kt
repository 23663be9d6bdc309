/*
 * Presenter contract for the meet alert sound screen: it reads the stored sound per manager,
 * writes it per channel, and can be released.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting

import base.Releasable
import io.channel.desk.android.domain.enumerate.MeetAlertSound

interface MeetNotificationSoundPresenter: Releasable {

    fun loadSound(managerId: String)

    fun updateSound(channelId: String, sound: MeetAlertSound)
}
