/*
 * The sound screen receives the loaded ChatAlertSound through onInitialized and selects its
 * matching row.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting

import base.BaseView2
import io.channel.desk.android.domain.enumerate.ChatAlertSound

interface SoundSettingView: BaseView2 {
    fun onInitialized(chatAlertSound: ChatAlertSound)
}
