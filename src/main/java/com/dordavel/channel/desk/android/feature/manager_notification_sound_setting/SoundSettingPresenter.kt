/*
 * Loads the stored alert sound by manager id and saves a new one by channel id, and is also
 * releasable with the screen.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting

import base.Releasable
import io.channel.desk.android.domain.enumerate.ChatAlertSound

interface SoundSettingPresenter: Releasable {
    fun loadSoundSetting(managerId: String)
    fun updateSound(channelId: String, chatAlertSound: ChatAlertSound)
}
