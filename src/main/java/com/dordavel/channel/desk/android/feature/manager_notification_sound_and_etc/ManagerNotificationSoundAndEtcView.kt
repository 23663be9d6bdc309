/*
 * Everything the sound settings presenter can set on the screen: the two alert sound descriptions
 * and the push-while-online switch state, alongside the calls inherited from BaseView2.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc

import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import base.BaseView2

interface ManagerNotificationSoundAndEtcView : BaseView2 {
  fun setMeetAlertSound(meetAlertSound: MeetAlertSound)
  fun setChatAlertSound(chatAlertSound: ChatAlertSound)
  fun setReceiveMobilePushWhenOnlineEnabled(enabled: Boolean)
}
