/*
 * Presenter contract for the sound settings screen: one load by channel and manager, and one
 * per-channel push setting update.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc

import base.Releasable

interface ManagerNotificationSoundAndEtcPresenterContract : Releasable {
  fun setReceiveMobilePushWhenOnlineEnabled(channelId: String, enabled: Boolean)
  fun loadSoundAndEtc(channelId: String, managerId: String)
}
